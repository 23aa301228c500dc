/*
 * ButterKnife binding for CreationGrowingActivity. The constructor finds each required view under
 * the given root, stores it in the activity's fields, and routes taps on img_back and ll_task to
 * the activity's onClick through debouncing listeners. unbind reverses this: it nulls the fields,
 * detaches both listeners and throws if called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreationGrowingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreationGrowingActivity target;

    /**
     * Both click sources are kept so unbind can remove their listeners.
     */
    private View imgBackView;
    private View llTaskView;

    @UiThread
    public CreationGrowingActivity_ViewBinding(CreationGrowingActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the layout lacks the id or the view has a
        // different type.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        View view;
        // img_back is looked up once and then cast, so the same View serves as the field and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops taps that follow another too quickly, in addition to the
        // activity's own click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txt_task_contribute = Utils.findRequiredViewAsType(source, R.id.txt_task_contribute, "field 'txt_task_contribute'", TextView.class);
        target.txt_task_state = Utils.findRequiredViewAsType(source, R.id.txt_task_state, "field 'txt_task_state'", RoundTextView.class);
        target.txt_equity_quantity = Utils.findRequiredViewAsType(source, R.id.txt_equity_quantity, "field 'txt_equity_quantity'", TextView.class);
        // ll_task gets only a click listener and no field.
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClick'");
        llTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreationGrowingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind fails at the guard above.
        this.target = null;

        target.flTitle = null;
        target.txtTitle = null;
        target.nestedScrollView = null;
        target.imgBack = null;
        target.img_bg = null;
        target.banner = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.txt_task_contribute = null;
        target.txt_task_state = null;
        target.txt_equity_quantity = null;

        // Detaching the listeners drops their references to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llTaskView.setOnClickListener(null);
        llTaskView = null;
    }
}
