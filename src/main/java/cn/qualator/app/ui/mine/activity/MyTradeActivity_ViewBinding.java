/*
 * Connects MyTradeActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. It
 * also attaches click listeners that send back, withdraw and withdraw-rule taps to the activity's
 * single onClick, which switches on the view id. unbind reverses this by clearing the activity
 * fields and detaching the listeners, and it may run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTradeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private MyTradeActivity target;

    private View imgBackView;

    /**
     * The withdraw and rule views have no field in the activity. These references exist only so
     * unbind can remove their listeners.
     */
    private View txtWithdrawalView;

    private View txtWithdrawalRuleView;

    @UiThread
    public MyTradeActivity_ViewBinding(final MyTradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
        // run onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_account_balance, "field 'txtAccountBalance'", TextView.class);
        target.txtWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.txt_withdrawal_amount, "field 'txtWithdrawalAmount'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.txtFreeze = Utils.findRequiredViewAsType(source, R.id.txt_freeze, "field 'txtFreeze'", TextView.class);
        // This view is bound only for its click, so no activity field is set, and the lookup
        // message names only the method.
        view = Utils.findRequiredView(source, R.id.txt_withdrawal, "method 'onClick'");
        txtWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_withdrawal_rule, "method 'onClick'");
        txtWithdrawalRuleView = view;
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
        MyTradeActivity target = this.target;
        // A second unbind fails fast instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity holds no views after unbinding.
        target.imgBack = null;
        target.txtTitle = null;
        target.txtAccountBalance = null;
        target.txtWithdrawalAmount = null;
        target.llTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.txtFreeze = null;

        // Removing the listeners drops the references that they hold to the activity through the
        // captured target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtWithdrawalView.setOnClickListener(null);
        txtWithdrawalView = null;
        txtWithdrawalRuleView.setOnClickListener(null);
        txtWithdrawalRuleView = null;
    }
}
