/*
 * Generated ButterKnife binder for MyCollectActivity. It fills the title, tab strip, pager and
 * right-title fields from the root view and sends clicks on the right title and the back button to
 * the activity's onClick. unbind clears those fields and detaches both listeners.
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

public class MyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call throws because of it.
     */
    private MyCollectActivity target;

    private View viewImgBack;
    private View viewTxtRightTitle;

    @UiThread
    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The right title is found once and cast, so the bound field and the click target are the
        // same view.
        view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
        viewTxtRightTitle = view;
        // Repeated clicks that arrive before the debounce resets are ignored, so one fast double
        // tap toggles edit mode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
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
        MyCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.txtRightTitle = null;

        // Removing the listeners keeps these views from holding the activity after unbinding.
        viewTxtRightTitle.setOnClickListener(null);
        viewTxtRightTitle = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
