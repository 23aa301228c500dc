/*
 * Binds a TeamBuyRecordActivity's title bar, refresh list and empty-state views from a source view
 * into the activity's fields, and sends back-button clicks to the activity's onClick. The
 * constructor finds and assigns every view. unbind later clears those fields and removes the click
 * listener, and it may be called only once.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamBuyRecordActivity_ViewBinding implements Unbinder {
    private TeamBuyRecordActivity target;

    /**
     * Kept so unbind can detach the listener that the constructor put on the back button.
     */
    private View imgBackView;

    @UiThread
    public TeamBuyRecordActivity_ViewBinding(final TeamBuyRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source has no view with that id or the view is of another class,
        // and the quoted text names the missing member in the error.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debounced listener passes a click on only when no earlier click is still being
        // handled, so a fast double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamBuyRecordActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of acting again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitle = null;
        target.txtTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
        target.txt_content = null;
        target.img_empty = null;

        // Removes the listener so the back view no longer holds a reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
