/*
 * Connects the community info activity to its layout: the constructor looks up eleven views and
 * stores them in the activity's fields. It also routes clicks on the back image and the mayor row
 * to the activity's single onClick. unbind reverses all of this and may run only once per binding.
 * The binding must be constructed with a view tree that contains every listed id before the
 * activity touches those fields.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared, which unbind uses
     * to reject a second call.
     */
    private CommunityInfoActivity activity;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View imgBackView;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View rlMayorView;

    @UiThread
    public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity activity, View view) {
        this.activity = activity;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.imgTitle = Utils.findRequiredViewAsType(view, R.id.img_title, "field 'imgTitle'", RoundImageView.class);
        activity.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);
        activity.txtJoinCount = Utils.findRequiredViewAsType(view, R.id.txt_join_count, "field 'txtJoinCount'", TextView.class);
        activity.txtDesc = Utils.findRequiredViewAsType(view, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        activity.imgMayor = Utils.findRequiredViewAsType(view, R.id.img_mayor, "field 'imgMayor'", RoundImageView.class);
        activity.txtMayorName = Utils.findRequiredViewAsType(view, R.id.txt_mayor_name, "field 'txtMayorName'", TextView.class);
        activity.txtTrendCount = Utils.findRequiredViewAsType(view, R.id.txt_trend_count, "field 'txtTrendCount'", TextView.class);
        activity.txtSign = Utils.findRequiredViewAsType(view, R.id.txt_sign, "field 'txtSign'", TextView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        imgBackView = Utils.findRequiredView(view, R.id.img_back, "method 'onClick'");
        // The debouncing listener filters rapid repeated clicks before forwarding the click to the
        // activity.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }

        });
        // Both click targets feed the same activity method, which tells them apart by view id.
        rlMayorView = Utils.findRequiredView(view, R.id.rl_mayor, "method 'onClick'");
        rlMayorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first while the activity's views are still
        // reachable for nulling.
        CommunityInfoActivity activity = this.activity;
        // A second unbind call fails here instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.txtTitle = null;
        activity.recyclerView = null;
        activity.imgTitle = null;
        activity.txtName = null;
        activity.txtJoinCount = null;
        activity.txtDesc = null;
        activity.imgMayor = null;
        activity.txtMayorName = null;
        activity.txtTrendCount = null;
        activity.txtSign = null;
        activity.refreshLayout = null;
        // The listener is detached before the reference is dropped, so the view no longer holds
        // the anonymous listener or, through it, the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlMayorView.setOnClickListener(null);
        rlMayorView = null;
    }
}
