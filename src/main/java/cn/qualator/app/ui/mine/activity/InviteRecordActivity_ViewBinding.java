/*
 * Connects InviteRecordActivity's four view fields and its back handler to views looked up in a
 * source view, and clears them in unbind. The back button is the only click source here. It is
 * kept in a field so unbind can detach its DebouncingOnClickListener. unbind can run once, and a
 * second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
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

public class InviteRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect repeated calls.
     */
    private InviteRecordActivity target;

    private View imgBackView;

    @UiThread
    public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The id looked up here is refreshLayout. LikedActivity uses a different id,
        // smartRefreshLayout, for the same kind of view.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        // img_back has no field in the activity. It only forwards to the no-argument onClick.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteRecordActivity target = this.target;
        // Prevents a second unbind from nulling fields on an activity that may have been bound
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.layoutEmpty = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
