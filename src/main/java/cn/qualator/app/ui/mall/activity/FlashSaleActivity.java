/*
 * Shows a flash-sale page: a banner image above a pager of sale lists, one page per sale time slot
 * returned by the presenter, with a styled tab strip whose first tab can run a live countdown.
 * initData asks the presenter for the banner and the slots; showFlashSaleTimes then calls
 * setupTabs, which rebuilds the fragments, pager adapter and navigator from scratch each time.
 * Pull-to-refresh and a finished countdown both reload the slots and so rebuild the tabs again.
 * Load-more is passed to the fragment on the current page, and each fragment closes the shared
 * refresh layout through a callback. The single countdown subscription is held in one field and
 * disposed before a new one starts and on destroy.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.AdvertClickRouter;
import app.util.CountdownTimer;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.FlashSaleTime;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mvp.presenter.FlashSaleTimesPresenter;
import cn.qualator.app.ui.mvp.view.FlashSaleTimesView;
import cn.qualator.app.ui.mall.fragment.FlashSaleListFragment;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.RectanglePagerIndicator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.AdvertBannerInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The presenter supplied by createPresenter calls back into showBanner, showFlashSaleTimes and
 * onError through the FlashSaleTimesView interface.
 */
public class FlashSaleActivity extends BaseActivity<FlashSaleTimesPresenter> implements FlashSaleTimesView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_tab)
    ImageView imgTab;

    /**
     * Read from the launch intent in initView and passed to every presenter load and every list
     * fragment.
     */
    private String activityId;
    /**
     * Tab titles and pager fragments are kept side by side and are cleared and refilled on each
     * setupTabs call; the navigator count comes from the titles list.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Latest slot list from the presenter, or null when the response failed; the title views index
     * into it by tab position.
     */
    private List<FlashSaleTime> flashSaleTimes;

    /**
     * First banner material from showBanner; stays null until a banner loads, and the body click
     * ignores the tap while it is null.
     */
    private AdvertBannerInfo bannerInfo;
    /**
     * Only one countdown runs at a time: startCountDown, the title-view builder and onDestroy all
     * dispose this before replacing or dropping it.
     */
    private Disposable countDownDisposable;

    /**
     * The extra key here must match the one initView reads, or activityId ends up null.
     */
    public static Intent getStartIntent(Context context, String activityId) {
        Intent intent = new Intent(context, FlashSaleActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    /**
     * Rebuilds the whole tab set from the given slots; it runs on every load, refresh or countdown
     * end, so it starts by clearing both lists.
     */
    private void setupTabs(List<FlashSaleTime> flashSaleTimes) {
        tabTitles.clear();
        fragments.clear();
        // Each non-null slot gets a label chosen first by isInSecKillTime, then by isTomorrow,
        // plus a list fragment for its rule id; null slots are skipped.
        if (flashSaleTimes != null && flashSaleTimes.size() > 0) {
            imgTab.setImageResource(R.drawable.bg_tag_flash_sale);
            if (flashSaleTimes.size() == 1) {
                FlashSaleTime time = flashSaleTimes.get(0);
                if (time != null) {
                    if (time.isInSecKillTime()) {
                        tabTitles.add("已开抢");
                    } else {
                        if (time.isTomorrow()) {
                            tabTitles.add("明日开抢");
                        } else {
                            tabTitles.add("即将开抢");
                        }
                    }
                    fragments.add(FlashSaleListFragment.newInstance(activityId, time.getRuleId(), time.isInSecKillTime()));
                    tabTitles.add("");
                }
            } else {
                for (int i = 0; i < flashSaleTimes.size(); i++) {
                    FlashSaleTime time = flashSaleTimes.get(i);
                    if (time != null) {
                        if (time.isInSecKillTime()) {
                            tabTitles.add("已开抢");
                        } else {
                            if (time.isTomorrow()) {
                                tabTitles.add("明日开抢");
                            } else {
                                tabTitles.add("即将开抢");
                            }
                        }
                        fragments.add(FlashSaleListFragment.newInstance(activityId, time.getRuleId(), time.isInSecKillTime()));
                    }
                }
            }
        } else {
            // With no slots (empty list or failed load) the white tab background is used and a
            // single fragment is made with rule id -1 and not-in-sale, while no titles are added,
            // so the navigator shows no tabs.
            imgTab.setImageResource(R.drawable.bg_tag_flash_sale_white);
            fragments.add(FlashSaleListFragment.newInstance(activityId, -1, false));
        }

        // Every fragment ends the activity's shared refresh layout through this callback, since
        // refresh and load-more are driven from the activity rather than the fragment.
        for (BaseFragment baseFragment : fragments) {
            ((FlashSaleListFragment) baseFragment).setRefreshListener(new RefreshCallback() {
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
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        // The limit equals the page count, so every fragment stays alive and onLoadMore can call
        // loadMore on whichever page is current.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the width only for two or three slots; with
        // one slot or four and more the strip scrolls instead.
        if (this.flashSaleTimes != null && this.flashSaleTimes.size() > 1 && this.flashSaleTimes.size() < 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RectanglePagerIndicator magicIndicator = new RectanglePagerIndicator(context);
                float height = context.getResources().getDimension(R.dimen.dp_66);
                net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0);
                magicIndicator.setLineHeight(height);
                magicIndicator.setRoundRadius(20f);
                magicIndicator.setOffsetWidth(AppUtils.dp2px(context,20f));
                magicIndicator.setColors(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_f7f7f7));
                return magicIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View titleView = LayoutInflater.from(context).inflate(R.layout.layout_tab_flash_sale, null);
                LinearLayout llCountDown = titleView.findViewById(R.id.ll_countdown);
                TextView txtOpenTime = titleView.findViewById(R.id.txt_open_time);
                TextView txtName = titleView.findViewById(R.id.txt_name);
                TextView txtTimeHour = titleView.findViewById(R.id.txt_time_hour);
                TextView txtTimeMinute = titleView.findViewById(R.id.txt_time_minute);
                TextView txtTimeSecond = titleView.findViewById(R.id.txt_time_second);
                TextView txtDotFirst = titleView.findViewById(R.id.txt_dot_1);
                TextView txtDotSecond = titleView.findViewById(R.id.txt_dot_2);
                txtName.setText(tabTitles.get(position));
                List<FlashSaleTime> currentTimes = FlashSaleActivity.this.flashSaleTimes;
                // The position check matters because the titles list can be longer than the slot
                // list; such tabs just show the open-time text.
                if (currentTimes != null && currentTimes.size() > 0 && position < currentTimes.size()) {
                    llCountDown.setVisibility(View.GONE);
                    txtOpenTime.setVisibility(View.VISIBLE);
                    FlashSaleTime time = currentTimes.get(position);
                    if (time != null) {
                        txtOpenTime.setText(time.getDatePeriod());
                        // Only the first tab drives a countdown; the old subscription is disposed
                        // here because the navigator may build the title views again after a
                        // reload.
                        if (position == 0) {
                            if (countDownDisposable != null) {
                                countDownDisposable.dispose();
                            }

                            // A running slot hides the date period and counts down its
                            // getCountDown value; a slot that has not started keeps the date text.
                            if (time.isInSecKillTime()) {
                                llCountDown.setVisibility(View.VISIBLE);
                                txtOpenTime.setVisibility(View.GONE);
                                startCountDown(time.getCountDown(), txtTimeHour, txtTimeMinute, txtTimeSecond);
                            }
                        }
                    }
                } else {
                    llCountDown.setVisibility(View.GONE);
                    txtOpenTime.setVisibility(View.VISIBLE);
                }
                simplePagerTitleView.setContentView(titleView);
                // Selected tabs switch to larger, accent-coloured text and accent backgrounds on
                // the time boxes; onDeselected restores the white-on-translucent look.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        txtName.setTextSize(12);
                        txtName.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtOpenTime.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeHour.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeHour.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_ff_20));
                        txtTimeMinute.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeMinute.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_ff_20));
                        txtTimeSecond.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeSecond.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_ff_20));
                        txtDotFirst.setTextColor(ContextCompat.getColor(FlashSaleActivity.this,R.color.white));
                        txtDotSecond.setTextColor(ContextCompat.getColor(FlashSaleActivity.this,R.color.white));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        txtName.setTextSize(14);
                        txtName.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_8BA3C7));
                        txtOpenTime.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.black));
                        txtTimeHour.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeHour.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_8BA3C7));
                        txtTimeMinute.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeMinute.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_8BA3C7));
                        txtTimeSecond.setTextColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.white));
                        txtTimeSecond.setBackgroundColor(ContextCompat.getColor(FlashSaleActivity.this, R.color.color_8BA3C7));
                        txtDotFirst.setTextColor(ContextCompat.getColor(FlashSaleActivity.this,R.color.color_8BA3C7));
                        txtDotSecond.setTextColor(ContextCompat.getColor(FlashSaleActivity.this,R.color.color_8BA3C7));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // setupTabs runs on every reload, so the listeners that earlier bind calls left on the
        // reused ViewPager are removed before the new navigator is bound.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // After a rebuild the first tab is always selected, which is also the only tab that can
        // show a countdown.
        viewPager.setCurrentItem(0);
    }

    /**
     * Starts a one-shot countdown of countDown seconds that writes into the given three views and
     * reloads the slots when it ends.
     */
    private void startCountDown(long countDown, TextView txtHour, TextView txtMinute, TextView txtSecond) {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // A zero or negative value starts nothing; the old countdown has already been disposed, so
        // the views keep whatever text they last had.
        if (countDown <= 0) {
            return;
        }
        countDownDisposable = CountdownTimer.start(countDown, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long second) {
                // The time shown is countDown minus the tick's value; a tick that would make it
                // negative is dropped, so the text never counts below zero.
                if (countDown - second < 0) {
                    return;
                }
                updateCountDownText(txtHour, txtMinute, txtSecond, countDown - second);
            }

            @Override
            public void onComplete() {
                // Reloading the slots leads to showFlashSaleTimes and a full tab rebuild, which
                // moves the slot that just ended on to its next state.
                presenter.loadData(activityId);
            }
        });
    }

    /**
     * Splits a seconds count into total hours, minutes and seconds, folding whole days into the
     * hours, and writes each as two or more digits.
     */
    private void updateCountDownText(TextView txtHour, TextView txtMinute, TextView txtSecond, long countDown) {

        // day counts whole days, hour starts as the seconds left after days, and minutue as the
        // seconds left after whole hours.
        long day = countDown / (24 * 3600);
        long hour = countDown % (24 * 3600);
        long minutue = countDown % 3600;

        long hourTemp = 0;
        long minutueTemp = 0;
        long secondTemp = 0;

        // From one day upward, hours come from the remainder after days. Example 90061: day 1,
        // remainder 3661 gives hour 1, minutue 61 gives minute 1 and second 1; day is then added
        // as 24 hours, showing 25:01:01.
        if (countDown >= 24 * 3600) {
            day = countDown / (24 * 3600);
            if (hour != 0) {
                hour = countDown - day * 24 * 3600;
                if (hour >= 3600 && hour < 24 * 3600) {
                    hourTemp = hour / 3600;
                    if (minutue != 0) {
                        if (minutue >= 60) {
                            minutueTemp = minutue / 60;
                            minutue = minutue % 60;
                            if (minutue != 0) {
                                secondTemp = minutue;
                            } else {
                                secondTemp = 0;
                            }
                        } else if (minutue < 60) {
                            minutueTemp = 0;
                            secondTemp = minutue;
                        } else {
                            minutueTemp = 0;
                            secondTemp = 0;
                        }
                    } else {
                        minutueTemp = 0;
                        secondTemp = 0;
                    }
                } else if (hour < 3600) {
                    minutueTemp = hour / 60;
                    secondTemp = hour % 60;
                    if (secondTemp != 0) {
                        hourTemp = 0;
                    } else {
                        hourTemp = 0;
                        secondTemp = 0;
                    }
                } else {
                    minutueTemp = 0;
                    hourTemp = 0;
                    secondTemp = 0;
                }
            } else {
                minutueTemp = 0;
                hourTemp = 0;
                secondTemp = 0;
            }
        } else if (countDown < 24 * 3600 && countDown >= 3600) {
            hourTemp = countDown / 3600;
            if (minutue != 0) {
                if (minutue >= 60) {
                    minutueTemp = minutue / 60;
                    minutue = minutue % 60;
                    if (minutue != 0) {
                        secondTemp = minutue;
                        day = 0;
                    } else {
                        day = 0;
                        secondTemp = 0;
                    }
                } else if (minutue < 60) {
                    day = 0;
                    minutueTemp = 0;
                    secondTemp = minutue;
                } else {
                    minutueTemp = 0;
                    day = 0;
                    secondTemp = 0;
                }
            } else {
                minutueTemp = 0;
                day = 0;
                secondTemp = 0;
            }
        } else if (countDown < 3600) {
            minutueTemp = countDown / 60;
            secondTemp = countDown % 60;
            if (secondTemp != 0) {
                hourTemp = 0;
                day = 0;
            } else {
                hourTemp = 0;
                day = 0;
                secondTemp = 0;
            }
        } else {
            minutueTemp = 0;
            hourTemp = 0;
            secondTemp = 0;
            day = 0;
        }
        // Whole days are folded into the hour figure, so the hour field can pass 24 and grow to
        // three digits.
        if (day > 0) {
            hourTemp += day * 24;
        }
        // Values under 10 get a leading zero; larger values are written as they are.
        txtHour.setText(hourTemp < 10 ? "0" + hourTemp : hourTemp + "");
        txtMinute.setText(minutueTemp < 10 ? "0" + minutueTemp : minutueTemp + "");
        txtSecond.setText(secondTemp < 10 ? "0" + secondTemp : secondTemp + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    public void showBanner(BaseResponse<List<AdvertBanner>> response) {
        // A failed response, or an empty list at any level, leaves bannerInfo and the title image
        // as they were.
        if (response.isSuccess()) {
            List<AdvertBanner> banners = response.getData();
            if (banners != null && banners.size() > 0) {
                // Only the first banner, its first material and that material's first media are
                // used; the material is kept for the body click.
                AdvertBanner banner = banners.get(0);
                if (banner != null) {
                    List<AdvertBannerInfo> bannerInfos = banner.getMaterials();
                    if (bannerInfos != null && bannerInfos.size() > 0) {
                        bannerInfo = bannerInfos.get(0);
                        if (bannerInfo != null) {
                            List<AdvertBannerInfo.MaterialMedias> materialMedias = bannerInfo.getMaterialMedias();
                            if (materialMedias != null && materialMedias.size() > 0) {
                                AdvertBannerInfo.MaterialMedias materialAdvert = materialMedias.get(0);
                                if (materialAdvert != null) {
                                    ImageLoader.load(this, materialAdvert.mediaUrl, imgTitle, 0);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // The banner load and the slot load are separate requests, answered through showBanner and
        // showFlashSaleTimes.
        presenter.loadBanner("ADxsmspdyttggw");
        // Uses activityId, which initView reads from the launch intent.
        presenter.loadData(activityId);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads only the slot list; showFlashSaleTimes then ends the refresh and
                // rebuilds the tabs and fragments.
                presenter.loadData(activityId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes to the fragment on the current page, which ends it through its
                // refresh callback; with no fragments it is ended at once so the footer does not
                // stay open.
                if (fragments != null && fragments.size() > 0) {
                    ((FlashSaleListFragment) fragments.get(viewPager.getCurrentItem())).loadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);
        // The key must match the one getStartIntent writes.
        activityId = getIntent().getStringExtra("activityId");
        txtTitle.setText("集宠秒杀");
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        imgBack.setImageResource(R.drawable.icon_back_white);
        // Outlines exist from API 21: removing the app bar's provider gives it no outline for a
        // shadow, while the collapsing layout clips to its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    @Override
    protected FlashSaleTimesPresenter createPresenter() {
        return new FlashSaleTimesPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from writing into views or reloading data after the activity
        // is gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void onError() {
        // On a failed load only the refresh spinner is stopped; the current tabs stay as they are.
        refreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // If MainActivity is not running, it is started on tab 0 before the default back
            // handling goes on.
            if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_back, R.id.fl_body})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // With no MainActivity running, the back icon starts it on tab 0 and does not call
                // finish here; otherwise the page just closes.
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(this, 0);
                } else {
                    finish();
                }
                break;
            case R.id.fl_body:
                // Repeated taps are ignored while AppUtils.isClickAllowed returns false.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }

                // Nothing happens until showBanner has stored a material.
                if (bannerInfo != null) {
                    AdvertClickRouter.openAdvert(this, bannerInfo);
                }

                break;
        }
    }

    @Override
    public void showFlashSaleTimes(BaseResponse<List<FlashSaleTime>> flashSaleTimes) {
        refreshLayout.finishRefresh();
        // A failed response is turned into null, so setupTabs takes its no-slot path and builds a
        // single fallback fragment.
        this.flashSaleTimes = flashSaleTimes.isSuccess() ? flashSaleTimes.getData() : null;
        setupTabs(this.flashSaleTimes);
    }
}
