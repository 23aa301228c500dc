/*
 * Shows the user's egg total in a collapsing header above two paged lists, "obtained" (page 0) and
 * "used" (page 1), with an MVP presenter loading the count and calling back showEggNum. initView
 * builds the two fragments, the pager, the tab strip and scrollThreshold. initListener
 * dereferences those fragments and divides by scrollThreshold, so initView must run before it. The
 * count is reloaded on each onResume and each pull-to-refresh. Refresh and load-more go only to
 * the fragment on the current page, which reports back through RefreshCallback so the refresh
 * layout can end its spinner.
 */
package cn.qualator.app.ui.mine.activity;

import app.popup.TipPopup;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.EggNum;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.EggGotFragment;
import cn.qualator.app.ui.mvp.presenter.EggInfoPresenter;
import cn.qualator.app.ui.mvp.view.EggInfoView;

import com.google.android.material.appbar.AppBarLayout;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class EggInfoActivity extends BaseActivity<EggInfoPresenter> implements EggInfoView {

    /**
     * Builds an explicit intent with no extras; the caller launches it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, EggInfoActivity.class);
    }

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_egg_num)
    TextView txt_egg_num;

    private List<String> tabTitles;
    private List<BaseFragment> fragments;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.fl_title)
    FrameLayout fl_title;

    private CommonNavigator navigator;

    /**
     * Pages 0 and 1 of the pager, created in initView; the refresh listeners pick between them by
     * the pager's current index.
     */
    private EggGotFragment obtainedFragment, usedFragment;

    /**
     * Pixel distance, 100dp, over which the title bar background goes from transparent to opaque;
     * it is the divisor in onOffsetChanged and stays 0 until initView sets it.
     */
    private int scrollThreshold;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_info;
    }

    @Override
    public void showEggNum(BaseResponse<List<EggNum>> response) {
        // Failed responses, empty lists and a null first item leave the current text unchanged;
        // only the first list element is read.
        if (!response.isSuccess()) {
            return;
        }
        List<EggNum> eggNums = response.getData();
        if (eggNums == null || eggNums.size() <= 0) {
            return;
        }
        EggNum eggNum = eggNums.get(0);
        if (eggNum == null) {
            return;
        }
        // Values strictly above 10000 go through FormatUtils.divide with divisor 10000 and 1 as
        // the last argument, plus a 万 (ten thousand) suffix. Exactly 10000 takes the else branch
        // and shows "10000".
        if (eggNum.getTotalEggNum() != null && eggNum.getTotalEggNum() > 10000.0F) {
            String s = FormatUtils.divide(
                    eggNum.getTotalEggNum().floatValue()
                    , 10000.0F, 1);
            txt_egg_num.setText(s + "万");
        } else {
            // The cast truncates, so 9999.7 shows "9999"; a null total shows "0".
            txt_egg_num.setText((int) (eggNum.getTotalEggNum() == null ? 0.0F : eggNum.getTotalEggNum().floatValue()) + "");
        }
    }

    @Override
    protected EggInfoPresenter createPresenter() {
        return new EggInfoPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset值的范围是0到-scrollRange，越往上滑标题栏越不透明
                int alpha = -verticalOffset * 255 / scrollThreshold;
                // The scroll range can exceed the threshold, e.g. -600 gives 510, so alpha is
                // capped at 255.
                fl_title.getBackground().setAlpha(Math.min(alpha, 255));
            }
        });


        // Page indexes 0 and 1 are hard-coded and must match the order fragments are added in
        // initView.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewPager.getCurrentItem() == 0 && obtainedFragment != null) {
                    obtainedFragment.loadNextPage();
                }
                if (viewPager.getCurrentItem() == 1 && usedFragment != null) {
                    usedFragment.loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header count is reloaded together with the visible list, so a pull refreshes
                // both.
                presenter.loadEggNum();
                if (viewPager.getCurrentItem() == 0 && obtainedFragment != null) {
                    obtainedFragment.onRefresh();
                }
                if (viewPager.getCurrentItem() == 1 && usedFragment != null) {
                    usedFragment.onRefresh();
                }
            }
        });

        // Each fragment ends the shared layout's load-more or refresh state through this callback;
        // without it the header or footer is never told to finish.
        obtainedFragment.setListener(new RefreshCallback() {
            @Override
            public void finishLoadMore() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void finishRefresh() {
                refreshLayout.finishRefresh();
            }
        });

        usedFragment.setListener(new RefreshCallback() {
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

    @Override
    public void initView() {
        super.initView();
        txt_title.setText("我的集蛋");
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setTitleBarPadding(this, fl_title);
        // View outlines exist only from API 21. Dropping the app bar's outline removes its
        // elevation shadow, while the coordinator layout uses its bounds as outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Title order must match the fragment order below, since the navigator reads titles by the
        // same index as the pager pages.
        tabTitles.add("已获得");
        tabTitles.add("已使用");

        obtainedFragment = EggGotFragment.newInstanceByTab(0);
        usedFragment = EggGotFragment.newInstanceByTab(1);

        fragments.add(obtainedFragment);
        fragments.add(usedFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY makes the line use the fixed 20dp width set below, not the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setRoundRadius(AppUtils.dp2px(EggInfoActivity.this, 3.0F));

                indicator.setLineHeight(AppUtils.dp2px(EggInfoActivity.this, 3.0F));

                indicator.setLineWidth(AppUtils.dp2px(EggInfoActivity.this, 20.0F));

                indicator.setColors(ContextCompat.getColor(EggInfoActivity.this, R.color.color_8BA3C7));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                View contentView = LayoutInflater.from(context).inflate(R.layout.layout_tab_egg_info, null);
                final TextView titleText = (TextView) contentView.findViewById(R.id.txt_title);
                final ImageView hintView = (ImageView) contentView.findViewById(R.id.img_hint);

                titleText.setText(tabTitles.get(index));
                // Only the "obtained" tab shows the hint icon; tapping it opens the popup anchored
                // under the title text, not the icon.
                hintView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

                hintView.setOnClickListener(v -> showHint(titleText, v));

                // Tapping a title moves the pager; the pager's own page changes reach the strip
                // through ViewPagerHelper.bind below.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                titleView.setContentView(contentView);

                // Selected titles turn black and bold, deselected ones grey and normal; onLeave
                // and onEnter are empty, so the style switches without blending during a swipe.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(EggInfoActivity.this, R.color.color_66));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(EggInfoActivity.this, R.color.black));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Starts on the "obtained" page, which the hint icon and page-0 refresh routing assume.
        viewPager.setCurrentItem(0);

        // Set here because the offset listener in initListener divides by it; a value of 0 would
        // throw ArithmeticException on the first scroll.
        scrollThreshold = AppUtils.dp2px(this, 100.0F);
        // The title bar needs its own background drawable so onOffsetChanged can change its alpha.
        fl_title.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @OnClick({
            R.id.img_back,
            R.id.txt_exchange
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.txt_exchange:
                // The exchange page starts only when AppUtils.isNotFastClick returns true, in
                // addition to the binding's debouncing.
                if (AppUtils.isNotFastClick()) {
                    startActivity(EggPageActivity.createIntent(this));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the count after returning from the exchange page.
        presenter.loadEggNum();
    }

    /**
     * Anchors the tip to the tab title text passed in.
     */
    private void showHint(TextView titleText, View v) {
        showTipPopup(titleText);
    }

    private void showTipPopup(View view) {
        PopupWindow popupWindow = new TipPopup(this, "已获得的集蛋可在好礼商城兑换礼品").getPopupWindow();
        // The popup does not take focus from the activity but still receives touches, including
        // those outside it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Shown directly below the anchor with no x or y offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }


}
