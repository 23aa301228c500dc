/*
 * Connects MyTrendActivity's four view fields and its click handler to the layout. The constructor
 * looks up each required view by id and fills the activity's fields. Taps on the right-hand title
 * and the back button are sent through debouncing listeners to the activity's onClick, which
 * switches on the view id. unbind clears those fields and detaches both listeners, and it throws
 * if called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTrendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyTrendActivity target;

    private View txtRightTitleView;

    /**
     * The back button has no activity field, so this reference exists only so unbind can remove
     * its listener.
     */
    private View imgBackView;

    @UiThread
    public MyTrendActivity_ViewBinding(final MyTrendActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The right title is both an activity field and a click target, so the found view is cast
        // once and then given a listener.
        view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
        txtRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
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
        MyTrendActivity target = this.target;
        // Fails fast on a second unbind instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.txtRightTitle = null;

        txtRightTitleView.setOnClickListener(null);
        txtRightTitleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
