/*
 * Binds views from the message screen's layout to fields of MessageActivity and sends taps on four
 * views to its onClick, then undoes both in unbind. The constructor finds each view by id through
 * ButterKnife's Utils, which throws when a required view is absent, so a layout missing any of
 * these ids fails at bind time. Each clicked view is kept in a field of its own so unbind can
 * detach its listener later. unbind may run only once: a second call finds target null and throws.
 */
package cn.qualator.app.ui.message.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageActivity_ViewBinding  implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the marker that bindings are
     * still live.
     */
    private MessageActivity target;
    private View viewImgBack;
    private View viewTxtAllRead;
    private View viewImgRead;
    private View viewRlMessageCustomer;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, since each one only needs to be held until its
        // listener is set and its field below is assigned.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        // These four views get no field on the target, so the references kept here are the only
        // way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        // Each tap is forwarded with the tapped view, so MessageActivity.onClick must tell the
        // four apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_all_read, "method 'onClick'");
        viewTxtAllRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_read, "method 'onClick'");
        viewImgRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message_customer, "method 'onClick'");
        viewRlMessageCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a repeated call
        // fails at the null check instead of clearing twice.
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the activity release these views once the layout is
        // gone.
        target.recyclerView = null;
        target.swipeRecyclerView = null;
        target.refreshLayout = null;
        target.nestedScrollView = null;
        target.flTitle = null;

        // Removing the listeners breaks the path from each view back to the activity through the
        // anonymous listener classes.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTxtAllRead.setOnClickListener(null);
        viewTxtAllRead = null;
        viewImgRead.setOnClickListener(null);
        viewImgRead = null;
        viewRlMessageCustomer.setOnClickListener(null);
        viewRlMessageCustomer = null;
    }
}
