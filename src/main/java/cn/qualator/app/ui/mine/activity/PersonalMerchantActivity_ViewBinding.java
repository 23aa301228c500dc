/*
 * Binds the views of PersonalMerchantActivity. The constructor looks up 23 views in source and
 * stores them in the activity's fields, then sends clicks from 5 of those views to the single
 * target.onClick through debouncing listeners. Each click view is also kept in a field of its own
 * so that unbind can detach its listener. unbind clears the target, nulls every stored view and
 * removes all five listeners, and a second call throws. The activity's fields are valid only
 * between the constructor and unbind.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binding ButterKnife would generate for PersonalMerchantActivity's @BindView fields and @OnClick handler
 * (the tree came without it).
 */
public class PersonalMerchantActivity_ViewBinding implements Unbinder {
    /**
     * Held from the constructor until unbind; null means the binding was released.
     */
    private PersonalMerchantActivity target;

    /**
     * These five fields keep the click views so unbind can reach them after the target is cleared.
     */
    private View view_img_back;
    private View view_img_share;
    private View view_img_message;
    private View view_ll_search;
    private View view_txt_collect;

    @UiThread
    public PersonalMerchantActivity_ViewBinding(final PersonalMerchantActivity target, View source) {
        this.target = target;

        // One local holds each click view in turn before it is saved into its field.
        View view;
        // Each lookup throws IllegalStateException when the id is missing from source or the view
        // has another type. The quoted text names the field in the message, so a layout change
        // fails at bind time instead of at first use.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
        // img_search is only stored; its clicks are not routed, unlike ll_search below.
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.imgStoreBg = Utils.findRequiredViewAsType(source, R.id.img_store_bg, "field 'imgStoreBg'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RoundLinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", RoundTextView.class);
        target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
        target.txtMerchantVerified = Utils.findRequiredViewAsType(source, R.id.txt_merchant_verified, "field 'txtMerchantVerified'", RoundTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPraiseNum = Utils.findRequiredViewAsType(source, R.id.txt_praise_num, "field 'txtPraiseNum'", TextView.class);
        target.txtSearchTitle = Utils.findRequiredViewAsType(source, R.id.txt_search_title, "field 'txtSearchTitle'", TextView.class);
        target.txtSubscribeNum = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_num, "field 'txtSubscribeNum'", TextView.class);
        target.txtTradeNum = Utils.findRequiredViewAsType(source, R.id.txt_trade_num, "field 'txtTradeNum'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Every click view is also one of the stored fields (imgBack, imgShare, imgMessage,
        // llSearch, txtCollect), so the same view is looked up twice.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view_img_back = view;
        // The debouncing listener ignores a click arriving before its reset from the previous
        // click has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share one onClick, so the activity must branch on the id of the
                // view passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
        view_img_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
        view_img_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view_ll_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_collect, "method 'onClick'");
        view_txt_collect = view;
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
        PersonalMerchantActivity target = this.target;
        // A repeated unbind throws instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later call is detected even if this one throws partway.
        this.target = null;

        // Dropping the view references lets the activity release the views once unbound.
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.imgBack = null;
        target.imgHead = null;
        target.imgMessage = null;
        target.imgSearch = null;
        target.imgShare = null;
        target.imgStoreBg = null;
        target.llSearch = null;
        target.llTitle = null;
        target.magicIndicator = null;
        target.refreshLayout = null;
        target.txtAddress = null;
        target.txtCollect = null;
        target.txtId = null;
        target.txtIndex = null;
        target.txtMerchantVerified = null;
        target.txtName = null;
        target.txtPraiseNum = null;
        target.txtSearchTitle = null;
        target.txtSubscribeNum = null;
        target.txtTradeNum = null;
        target.viewPager = null;

        // Detaching each listener removes the last link from the views back to the activity.
        view_img_back.setOnClickListener(null);
        view_img_back = null;
        view_img_share.setOnClickListener(null);
        view_img_share = null;
        view_img_message.setOnClickListener(null);
        view_img_message = null;
        view_ll_search.setOnClickListener(null);
        view_ll_search = null;
        view_txt_collect.setOnClickListener(null);
        view_txt_collect = null;
    }
}
