/*
 * Fills OrderActivity's view fields from a source view and sends clicks on five views to its
 * onClick through debouncing listeners. The views that get listeners are also held here: unbind
 * nulls the activity's fields but still needs those views to remove the listeners. unbind clears
 * everything once and throws IllegalStateException if called again.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings are
     * already cleared.
     */
    private OrderActivity target;

    /**
     * This and the four view fields below are held only so unbind can remove their click
     * listeners.
     */
    private View viewPetOrder;

    private View viewProductOrder;

    private View viewAfterSales;

    private View viewImgBack;

    private View viewImgRight1;

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.txt_pet_order, "field 'txtPetOrder' and method 'onClick'");
        target.txtPetOrder = Utils.castView(view, R.id.txt_pet_order, "field 'txtPetOrder'", TextView.class);
        viewPetOrder = view;
        // DebouncingOnClickListener drops extra clicks posted within the same frame, so rapid taps
        // do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_product_order, "field 'txtProductOrder' and method 'onClick'");
        target.txtProductOrder = Utils.castView(view, R.id.txt_product_order, "field 'txtProductOrder'", TextView.class);
        viewProductOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_after_sales, "field 'txtAfterSales' and method 'onClick'");
        target.txtAfterSales = Utils.castView(view, R.id.txt_after_sales, "field 'txtAfterSales'", TextView.class);
        viewAfterSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llOrderTitle = Utils.findRequiredViewAsType(source, R.id.ll_order_title, "field 'llOrderTitle'", LinearLayout.class);
        // img_back and img_right_1 are looked up only to take clicks; no field of the activity
        // receives them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right_1, "method 'onClick'");
        viewImgRight1 = view;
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
        OrderActivity target = this.target;
        // A second call fails here before it touches any reference that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.txtPetOrder = null;
        target.txtProductOrder = null;
        target.txtAfterSales = null;
        target.llOrderTitle = null;

        // Removing each listener drops the reference to the activity that the anonymous listener
        // holds.
        viewPetOrder.setOnClickListener(null);
        viewPetOrder = null;
        viewProductOrder.setOnClickListener(null);
        viewProductOrder = null;
        viewAfterSales.setOnClickListener(null);
        viewAfterSales = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgRight1.setOnClickListener(null);
        viewImgRight1 = null;
    }
}
