/*
 * Shows a coupon-claim screen whose tabs come from the category list the presenter returns.
 * initView creates empty fragment and title lists and a MagicIndicator navigator that reads the
 * title list. initData asks the presenter for categories, and showCategories refills both lists
 * together, rebuilds the pager adapter and tells the navigator to redraw. The activity's
 * SmartRefreshLayout passes pull-to-refresh and load-more to the fragment on the current page.
 * Each fragment reports back through a RefreshCallback so the shared spinner can stop. onCreate
 * binds the annotated views with ButterKnife right after super.onCreate.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.CouponSingleCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CouponReceiveFragment;
import cn.qualator.app.ui.mvp.presenter.ReceiveCouponPresenter;
import cn.qualator.app.ui.mvp.view.ReceiveCouponView;
import cn.qualator.app.widget.PagerTitleTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ReceiveCouponActivity extends BaseActivity<ReceiveCouponPresenter> implements ReceiveCouponView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * One page per non-null category, kept index-aligned with categoryTitles so that title i
     * selects fragment i. The refresh handlers cast each entry to CouponReceiveFragment, which
     * holds because showCategories adds nothing else.
     */
    private List<BaseFragment> fragments;
    /**
     * Tab labels read live by the navigator adapter's getCount and getTitleView. They are cleared
     * and refilled only together with fragments.
     */
    private List<String> categoryTitles;
    private TabPagerAdapter pagerAdapter;
    /**
     * Its adapter reads categoryTitles on demand, so it only shows new titles after
     * notifyDataSetChanged.
     */
    private CommonNavigator navigator;

    public static Intent createIntent(Context context) {
        return new Intent(context, ReceiveCouponActivity.class);
    }


    @Override
    public void showCategories(BaseResponse<List<CouponSingleCategory>> response) {
        // Stops the refresh spinner before the success check, so a failed reload does not leave it
        // spinning.
        refreshLayout.finishRefresh();
        // On failure the existing tabs and pages are left as they were.
        if (response.isSuccess()) {
            List<CouponSingleCategory> list = response.getData();
            // Both lists are emptied even when the data is null or empty, leaving zero tabs. In
            // that case a later pull-to-refresh re-requests the categories instead of reaching a
            // fragment.
            categoryTitles.clear();
            fragments.clear();
            if (list != null && list.size() > 0) {
                for (CouponSingleCategory category : list) {
                    // Null entries are skipped for both lists at once, so the indexes stay
                    // matched. For example, three categories with a null in the middle give two
                    // titles and two pages.
                    if (category != null) {
                        categoryTitles.add(category.getCategoryName());
                        CouponReceiveFragment fragment = CouponReceiveFragment.newInstanceByCategory(category.getCategoryId());
                        fragments.add(fragment);
                        // Lets the fragment end the activity's shared refresh or load-more
                        // animation when its own request completes.
                        fragment.setListener(new RefreshCallback() {
                            @Override
                            public void finishLoadMore() {
                                refreshLayout.finishLoadMore();
                            }

                            @Override
                            public void finishRefresh() {
                                refreshLayout.finishRefresh();
                            }
                        });
                    }
                }
            }
            // A fresh adapter is built from the refilled lists rather than reusing the previous
            // one.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, categoryTitles);
            viewPager.setAdapter(pagerAdapter);
            // Keeps every page alive once created, so switching tabs does not rebuild them. With 5
            // categories the limit is 5.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Must follow the list refill so the title count matches the number of pages.
            navigator.notifyDataSetChanged();
            // Each successful reload returns the screen to the first tab.
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_coupon;
    }

    @Override
    protected ReceiveCouponPresenter createPresenter() {
        return new ReceiveCouponPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // First category load. After this, pull-to-refresh only re-requests categories while no
        // pages exist.
        presenter.getCouponCategories();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Switches the title bar's background between transparent and white as the app bar fully
        // expands or collapses. Intermediate states keep whichever colour was set last.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    flTitle.setBackgroundColor(ContextCompat.getColor(ReceiveCouponActivity.this, R.color.transparent));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    flTitle.setBackgroundColor(ContextCompat.getColor(ReceiveCouponActivity.this, R.color.white));

                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With pages present, refresh goes to the fragment of the visible page only.
                if (fragments != null && fragments.size() > 0) {
                    ((CouponReceiveFragment) fragments.get(viewPager.getCurrentItem())).onRefresh();
                } else {
                    // No pages yet, because the first load failed or was empty, so the category
                    // request is retried.
                    presenter.getCouponCategories();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without pages, load-more does nothing here, and nothing in this class calls
                // finishLoadMore for it.
                if (fragments != null && fragments.size() > 0) {
                    ((CouponReceiveFragment) fragments.get(viewPager.getCurrentItem())).loadNextPage();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.transparentStatusBar(this);
        // Pads the title bar so its content sits below the now-transparent status bar.
        StatusBarUtil.setStatusBarPadding(this, flTitle);
        txtTitle.setText("领券中心");

        // Outline providers exist only from API 21. Clearing the app bar's provider means it casts
        // no elevation shadow, while the collapsing toolbar uses its bounds as its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // Created before the navigator adapter, which reads categoryTitles, and left empty until
        // showCategories fills them.
        fragments = new ArrayList<>();
        categoryTitles = new ArrayList<>();

        navigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the strip can scroll, instead of
        // sharing the width equally.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryTitles == null ? 0 : categoryTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text and 2dp thick, converted to pixels
                // for this screen.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dp2px(ReceiveCouponActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(ReceiveCouponActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleTextView titleTextView = new PagerTitleTextView(context);
                titleTextView.setNormalColor(ContextCompat.getColor(ReceiveCouponActivity.this,R.color.color_656565));
                titleTextView.setSelectedColor(ContextCompat.getColor(ReceiveCouponActivity.this, R.color.color_33));
                titleTextView.setText(categoryTitles.get(index));
                titleTextView.setTextSize(14);
                // The index is captured per title, so tapping title i shows page i.
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleTextView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.rl_sign_in, R.id.img_back, R.id.rl_special_coupon, R.id.rl_my_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the my-coupon entry both just close this screen.
            case R.id.img_back:
            case R.id.rl_my_coupon:
                finish();
                break;
            case R.id.rl_special_coupon:
                startActivity(CouponExclusiveActivity.createIntent(this));
                break;
            case R.id.rl_sign_in:
                // The sign-in entry opens IntegralActivity only for a logged-in user; otherwise
                // the tap does nothing.
                if(AppUtils.isLogin()){
                    startActivity(IntegralActivity.createIntent(this));
                }
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs those fields
        // are null.
        ButterKnife.bind(this);
    }
}
