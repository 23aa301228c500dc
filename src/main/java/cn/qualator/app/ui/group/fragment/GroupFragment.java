/*
 * Hosts three tabs in a pager under a tab bar. Two AttentionFragment pages are created with
 * arguments 1 and 2, and an embedded FindFragment is the third. The pager starts on index 1.
 * Parent code can call selectTab and refreshCurrentTab, and the latter sends the refresh to
 * whichever page is current. A @Subscribe handler moves MainActivity.videoProgressContainer into
 * llUploadVideo when a publish event of type 1 arrives. updateUploadVideoVisibility then shows it
 * only while tab 0 is current and the container has children. register(this) in initViews is
 * paired with unregister(this) in onDestroy.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.event.PublishTopicTrendEven;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.DefaultPresenter;
import cn.qualator.app.ui.social.view.EmptyView;
import cn.qualator.app.ui.group.activity.GroupSearchActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseFragment<DefaultPresenter> implements EmptyView {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_upload_video)
    LinearLayout llUploadVideo;
    private CommonNavigator navigator;
    private List<String> tabTitles;

    private HashMap<String, String> paramMap = new HashMap<>();

    private List<BaseFragment> fragments;

    private FindFragment findFragment;
    /**
     * Set from onPageScrolled and read only by updateUploadVideoVisibility.
     */
    private int currentPage;
    private AttentionFragment followFragment, officialFragment;
    /**
     * The upload progress strip belongs to tab 0, so it is hidden on the official and share tabs.
     */
    private int uploadTabIndex = 0;

    private void updateUploadVideoVisibility() {
        // All three conditions must hold. For example, on tab 1, or with a null or empty static
        // container, the strip is GONE.
        if (currentPage == uploadTabIndex && MainActivity.videoProgressContainer != null && MainActivity.videoProgressContainer.getChildCount() > 0) {
            llUploadVideo.setVisibility(View.VISIBLE);
        } else {
            llUploadVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Becoming visible while tab 0 is showing reloads the follow list.
        if (visible && isAdded() && viewPager.getCurrentItem() == 0) {
            followFragment.refreshData();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        register(this);
        tabTitles = new ArrayList<>();
        tabTitles.add("关注");
        tabTitles.add("官方");
        tabTitles.add("分享");
        fragments = new ArrayList<>();
        followFragment = AttentionFragment.newInstance(1);
        officialFragment = AttentionFragment.newInstance(2);

        fragments.add(followFragment);
        fragments.add(officialFragment);
        findFragment = new FindFragment();
        fragments.add(findFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the distance between any two of the three pages, so every page's
        // fragment stays alive from any position.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                //是否为空
                return tabTitles == null ? 0 : tabTitles.size();
            }

            //indicator
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(AppUtils.dpToPx(getContext(), 2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.color_88A3CC));
                return indicator;
            }

            // 这个方法是每个tab标题的位置,来设置tab title。
            // 这个方法里你可以根据你的需求来决定你的tab标题是图片还是文字。
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                //根据自己的需求设置title
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_676767));
                //显示选中字体的颜色。
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                //设置tab标题的内容
                titleView.setText(tabTitles.get(position));
                // setPadding takes raw pixels, so the 40-pixel side gaps do not scale with screen
                // density.
                titleView.setPadding(40, 0, 40, 0);
                // 设置字体的大小。
                titleView.setTextSize(16);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });

                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opens on index 1, the second tab, instead of the default first page.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected DefaultPresenter createPresenter() {
        return new DefaultPresenter(this);
    }

    // 跳转到指定tab
    public void selectTab(int index) {
        // Ignored while detached or before the pager is bound.
        if (isAdded() && viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    // 刷新当前 tab 内容
    public void refreshCurrentTab() {
        AttentionFragment fragment = null;
        // Tabs 0 and 1 both use refreshAndScrollTop on their AttentionFragment. Tab 2 uses
        // FindFragment.refreshContent and returns, and any other index or a detached fragment does
        // nothing.
        if (isAdded() && viewPager.getCurrentItem() == 0) {
            fragment = followFragment;
        } else if (isAdded() && viewPager.getCurrentItem() == 1) {
            fragment = officialFragment;
        } else if (isAdded() && viewPager.getCurrentItem() == 2) {
            findFragment.refreshContent();
            return;
        } else if (isAdded()) {
            int page = viewPager.getCurrentItem();

        }
        if (fragment != null) {
            fragment.refreshAndScrollTop();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Recomputed on every scroll frame, so the upload strip appears or disappears as
                // soon as tab 0 becomes or stops being the leftmost visible page.
                currentPage = position;
                updateUploadVideoVisibility();
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on tab 0 while logged out opens the login screen, but the pager stays on
                // tab 0.
                if (!UserManager.isLoggedIn() && position == 0) {
                    startActivity(LoginActivity.newIntent(getActivity()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs on every scroll-state change, so any Jzvd video that is playing pauses as
                // soon as a drag starts.
                Jzvd.goOnPlayOnPause();
            }
        });
    }

    @OnClick({R.id.img_search})
    public void onClick() {
        startActivity(GroupSearchActivity.newIntent(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which the view changes below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishTopicTrendEven(PublishTopicTrendEven event) {
        if (event.publishType == 1) {
            // The null check skips the move once the views have been unbound.
            if (llUploadVideo != null) {
                // Clearing first removes the container left by an earlier event, because addView
                // throws if the child still has a parent.
                llUploadVideo.removeAllViews();
                llUploadVideo.addView(MainActivity.videoProgressContainer);
                updateUploadVideoVisibility();
            }
        }
    }
}
