/*
 * Binds the views of MerchantShopActivity. The constructor looks up 21 views in source and stores
 * them in the activity's fields, then routes clicks from 9 views to the single target.onClick.
 * Each click view is kept in its own field so that unbind can detach its listener. unbind nulls
 * the stored views and listeners and may run only once per binding. The fields stay set until
 * unbind, so the activity must not touch them after calling it.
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
import cn.qualator.app.widget.MyMaterialHeader;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binding ButterKnife would generate for MerchantShopActivity's @BindView fields and @OnClick handler
 * (the tree came without it).
 */
public class MerchantShopActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding was already
     * released.
     */
    private MerchantShopActivity target;

    /**
     * The nine fields from here on hold the click views only so unbind can remove their listeners.
     * ll_search, rl_price and txt_publish are reached only through these fields, not through the
     * activity.
     */
    private View view_ll_search;
    private View view_img_back;
    private View view_img_head;
    private View view_img_more;
    private View view_txt_follow;
    private View view_img_certified;
    private View view_rl_price;
    private View view_txt_publish;
    private View view_txt_newest;

    @UiThread
    public MerchantShopActivity_ViewBinding(final MerchantShopActivity target, View source) {
        this.target = target;

        // Reused for each click view in turn before it is saved into its own field.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type. The quoted text names the member in that message, so a
        // layout change that drops an id fails here at bind time.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", RoundTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.myMaterialHeader = Utils.findRequiredViewAsType(source, R.id.myMaterialHeader, "field 'myMaterialHeader'", MyMaterialHeader.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        target.txtNewest = Utils.findRequiredViewAsType(source, R.id.txt_newest, "field 'txtNewest'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RoundRelativeLayout.class);
        target.txt_goods = Utils.findRequiredViewAsType(source, R.id.txt_goods, "field 'txt_goods'", TextView.class);
        target.txt_fans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txt_fans'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.img_certified = Utils.findRequiredViewAsType(source, R.id.img_certified, "field 'img_certified'", ImageView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // findRequiredView also throws when the id is absent, so every one of the nine click ids
        // must exist in the layout.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view_ll_search = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset from the
        // previous click has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine views call the same onClick with the tapped view, so the activity must
                // tell them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view_img_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
        view_img_head = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_more is both stored in a field and given a click listener, as are img_head,
        // txt_follow, img_certified and txt_newest.
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
        view_img_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_follow, "method 'onClick'");
        view_txt_follow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_certified, "method 'onClick'");
        view_img_certified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
        view_rl_price = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_publish, "method 'onClick'");
        view_txt_publish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_newest, "method 'onClick'");
        view_txt_newest = view;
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
        MerchantShopActivity target = this.target;
        // A second call fails here instead of running into null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so even a call that throws partway still counts
        // as unbound.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.magicIndicator = null;
        target.refreshLayout = null;
        target.img_more = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtFollow = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.img_bg = null;
        target.myMaterialHeader = null;
        target.imgPrice = null;
        target.txtNewest = null;
        target.txtPrice = null;
        target.rl_indicator = null;
        target.txt_goods = null;
        target.txt_fans = null;
        target.llFilter = null;
        target.img_certified = null;
        target.txt_address = null;
        target.ll_title = null;
        target.collapsingToolbar = null;

        // Removing each listener drops its reference to target from views that may outlive the
        // binding.
        view_ll_search.setOnClickListener(null);
        view_ll_search = null;
        view_img_back.setOnClickListener(null);
        view_img_back = null;
        view_img_head.setOnClickListener(null);
        view_img_head = null;
        view_img_more.setOnClickListener(null);
        view_img_more = null;
        view_txt_follow.setOnClickListener(null);
        view_txt_follow = null;
        view_img_certified.setOnClickListener(null);
        view_img_certified = null;
        view_rl_price.setOnClickListener(null);
        view_rl_price = null;
        view_txt_publish.setOnClickListener(null);
        view_txt_publish = null;
        view_txt_newest.setOnClickListener(null);
        view_txt_newest = null;
    }
}
