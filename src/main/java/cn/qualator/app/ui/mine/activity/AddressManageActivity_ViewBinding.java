/*
 * Connects AddressManageActivity's annotated view fields and click handlers to its layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns four fields. It also
 * attaches debounced click listeners to the back and add buttons, and both forward the clicked
 * view to target.onClick. unbind can succeed only once; a second call throws.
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

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    /**
     * These views are kept so that unbind can remove the listeners from exactly the views they
     * were set on.
     */
    private View imgBackView;
    private View txtAddAddressView;

    @UiThread
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // A findRequired lookup throws when the id is missing or the view has the wrong type, and
        // the quoted text names the field in that message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled. It then hands the view on so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_address, "method 'onClick'");
        txtAddAddressView = view;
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
        AddressManageActivity target = this.target;
        // target is cleared first, so a repeat call fails here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtAddAddressView.setOnClickListener(null);
        txtAddAddressView = null;
    }
}
