/*
 * Builds the community home screen: a sized banner carousel with a dot indicator row, a horizontal
 * icon row, a hot-topic row and a tabbed pager of HomeCategoryFragment pages beneath a collapsing
 * app bar. initViews configures the views and adapters, initListener wires refresh and clicks, and
 * loadData asks HomePresenter for two banner types, topics and pet categories. The presenter
 * answers through the HomeView callbacks, which push the results into the adapters. The tabs are
 * built only when categories arrive. Pull-to-refresh and load-more are forwarded to the tab
 * tracked in currentTab, and that tab calls back to end the refresh animation.
 */
package cn.qualator.app.ui.home.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.HomeView;
import cn.qualator.app.ui.group.activity.TopicAllActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.home.adapter.HotTopicAdapter;
import cn.qualator.app.ui.home.adapter.IconAdapter;
import cn.qualator.app.ui.home.adapter.IndicatorAdapter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.order.presenter.HomePresenter;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommunityFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    @BindView(R.id.txt_topic_more)
    TextView txtTopicMore;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.iconRecyclerView)
    RecyclerView iconRecyclerView;
    @BindView(R.id.indicatorRecyclerView)
    RecyclerView indicatorRecyclerView;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    private HotTopicAdapter hotTopicAdapter;
    private IndicatorAdapter indicatorAdapter;
    private IconAdapter iconAdapter;
    private TabPagerAdapter tabPagerAdapter;

    /**
     * Index of the tab last reported by the pager's scroll callback; the refresh and load-more
     * handlers use it to pick which child fragment to forward to.
     */
    private int currentTab;

    /**
     * Starts empty and is replaced wholesale by type-4 banner responses; the banner click handler
     * indexes into whatever list this field holds at click time.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Titles and fragments are parallel lists: entry i of each belongs to tab i, and both are
     * cleared and rebuilt together in initCategories.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Called once from initViews after indicatorAdapter exists; it starts the carousel with the
     * still-empty list, and onBannerLoaded later swaps in real data.
     */
    private void initBanner() {
        banner.isAutoPlay(true);
        // The delay scales with the item count, so three banners give 3 × 1000 = 3000 ms per
        // slide; onBannerLoaded recomputes it when the list changes.
        banner.setDelayTime(bannerList.size() * 1000);
        banner.setImageLoader(new GlideImageLoader());
        banner.setVideoLoader(new IjkVideoLoader());
        banner.setImages(bannerList);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the dot row in step with the carousel by marking the scrolled page as
                // selected and rebinding every dot.
                if (indicatorAdapter != null) {
                    indicatorAdapter.setSelectedPosition(position);
                    indicatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean banner = bannerList != null ? bannerList.get(position) : null;
                if (banner != null) {
                    JumpRouter.handleBannerJump(getActivity(), banner);
                }
            }
        });
        banner.start();
    }

    /**
     * Rebuilds every tab from scratch on each category response, so a repeated load replaces the
     * pager content instead of appending to it.
     */
    private void initCategories(List<PetCategory> petCategories) {

        titles.clear();
        fragments.clear();

        // The fixed first tab always exists, even when petCategories is null or empty, and gets
        // tab index 0 and category id 0.
        titles.add("\u5e73\u53f0\u4f18\u9009");
        fragments.add(HomeCategoryFragment.newInstance(0, 0));

        if (petCategories != null && petCategories.size() > 0) {

            // Category i becomes tab i + 1. For example, categories with ids 7 and 12 give three
            // tabs with indices 0, 1 and 2 and category ids 0, 7 and 12.
            for (int i = 0; i < petCategories.size(); i++) {
                PetCategory category = petCategories.get(i);
                titles.add(category.getName());
                HomeCategoryFragment fragment = HomeCategoryFragment.newInstance(i + 1, category.getId());
                fragments.add(fragment);
            }
        }

        //设置SmartRefreshLayout上下拉刷新的监听
        for (BaseFragment fragment : fragments) {
            // The cast holds because only HomeCategoryFragment instances are added above. The
            // primary action ends a load-more and the secondary action ends a pull-to-refresh.
            HomeCategoryFragment fm = (HomeCategoryFragment) fragment;
            fm.setRefreshListener(new PairActionListener() {
                @Override
                public void onPrimaryAction() {
                    smartRefreshLayout.finishLoadMore();
                }

                @Override
                public void onSecondaryAction() {
                    smartRefreshLayout.finishRefresh();
                }
            });
        }

        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // Keeping every tab alive offscreen means swiping back does not destroy a tab's list, so
        // the fragment fetched by index for refresh or load-more still holds its data.
        viewPager.setOffscreenPageLimit(fragments.size()); //设置缓存的数量

        // 1 创建CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // 2 设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //指示器总数
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            //配置指示器的颜色和显示
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1); //根据显示内容调整指示器的长度
                indicator.setLineHeight(AppUtils.dpToPx(getActivity(), 2.0F));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_88A3CC));
                return indicator;
            }

            //配置指示器标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_656565));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                // Position comes from the navigator and is bounded by getCount, which uses the
                // same titles list.
                titleView.setText(titles.get(position));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the page-change listener below then
                        // updates the indicator.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        // 3 设置辅助类
        magicIndicator.setNavigator(commonNavigator);

        viewPager.setCurrentItem(0);
        // MagicIndicator does not observe the pager on its own, so every pager event is forwarded
        // by hand; onPageScrolled also records currentTab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }

    /**
     * 显示图标列表
     */
    private void initIconList() {

        // Creates the icon adapter that onBannerLoaded fills with type-5 banners and initListener
        // attaches click handling to; it must run before initListener.
        iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        iconRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        iconAdapter = new IconAdapter(getActivity());
        iconRecyclerView.setAdapter(iconAdapter);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        //设置下划线
        txtTopicMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtTopicMore.getPaint().setAntiAlias(true);//抗锯齿

        // The outline provider API exists only from Lollipop, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        //设置推荐
        hotRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Topic rows get 8 units of spacing on the first side argument of SpaceItemDecoration,
        // while the icon row uses all zeros.
        hotRecycler.addItemDecoration(new SpaceItemDecoration(getContext(), 8, 0, 0, 0, 0));
        hotTopicAdapter = new HotTopicAdapter(getContext());
        hotRecycler.setAdapter(hotTopicAdapter);

        //显示指示器
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 4, 4, 0, 0, 0));
        indicatorRecyclerView.setNestedScrollingEnabled(false);
        indicatorAdapter = new IndicatorAdapter(getContext());
        indicatorRecyclerView.setNestedScrollingEnabled(false);
        indicatorRecyclerView.setAdapter(indicatorAdapter);

        //设置轮播图的的宽高
        int screenWidth = AppUtils.getScreenWidth(getActivity());
        // The banner keeps a 375:214 ratio at full screen width; with a 1080 px screen the height
        // is 1080 × 214 / 375 = 616 px. Multiplying before dividing avoids losing precision in
        // integer math.
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 214 / 375;
        rlBanner.setLayoutParams(layoutParams);

        // Order matters here: initBanner and initIconList must run after the adapters they
        // reference are created above.
        initBanner();
        initIconList();
    }

    @Override
    protected void loadData() {
        // Type 4 feeds the carousel and dot row, and type 5 feeds the icon row, as routed in
        // onBannerLoaded.
        presenter.loadBanners(4);
        presenter.loadBanners(5);
        presenter.loadTopics();
        presenter.loadPetCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<PetCategory>> response) {
        // A failed response is passed as null, which still builds the single fixed tab.
        initCategories(response.isSuccess() ? response.getData() : null);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * 下拉刷新，当前显示界面回到顶部
     */
    public void refreshContent() {
        if (isAdded()) {
            smartRefreshLayout.autoRefresh();
            appBarLayout.setExpanded(true);
            if (fragments != null && fragments.size() > 0) {
                // Uses the pager's current item rather than currentTab; both normally agree once
                // the pager has scrolled.
                HomeCategoryFragment petFragment = (HomeCategoryFragment) fragments.get(viewPager.getCurrentItem());
                petFragment.scrollToTop();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Jzvd.releaseAllVideos();
                presenter.loadBanners(4);
                presenter.loadBanners(5);
                presenter.loadTopics();
                if (fragments != null && fragments.size() > 0) {
                    HomeCategoryFragment petFragment = (HomeCategoryFragment) fragments.get(currentTab);
                    petFragment.onRefresh();
                } else {
                    presenter.loadPetCategories();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (fragments != null && fragments.size() > 0) {
                    HomeCategoryFragment petFragment = (HomeCategoryFragment) fragments.get(currentTab);
                    petFragment.loadNextPage();
                }
            }
        });

        iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on the rl_icon child are routed, and the tapped item is handled the
                // same way as a banner tap.
                if (id == R.id.rl_icon) {
                    BannerBean banner = iconAdapter.getItem(position);
                    if (banner != null) {
                        JumpRouter.handleBannerJump(getActivity(), banner);
                    }
                }
            }
        });

        hotTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap opens the topic only when AppUtils.isClickAllowed returns true.
                if (AppUtils.isClickAllowed()) {
                    TopicList topic = hotTopicAdapter.getItem(position);
                    startActivity(TopicDetailsActivity.getStartIntent(getActivity(), topic.getId()));
                }
            }
        });
    }

    @OnClick({R.id.txt_topic_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_topic_more) {
            startActivity(TopicAllActivity.createIntent(getActivity()));
        }
    }

    @Override
    public void onBannerLoaded(BaseResponse<List<BannerBean>> response, int bannerType) {
        if (response.isSuccess()) {
            if (bannerType == 4) {
                // The field is replaced rather than copied into, so a null result makes later
                // banner taps skip the jump because of the null check in the click handler.
                bannerList = response.getData();
                if (bannerList != null) {
                    banner.setDelayTime(bannerList.size() * 1000);
                    banner.update(bannerList);
                }
                if (bannerList != null && bannerList.size() > 0) {
                    indicatorRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    indicatorRecyclerView.setVisibility(View.GONE);
                }
                indicatorAdapter.setNewData(bannerList);
            } else if (bannerType == 5) {
                List<BannerBean> iconList = response.getData();
                if (iconList != null && iconList.size() > 0) {
                    iconRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    iconRecyclerView.setVisibility(View.GONE);
                }
                iconAdapter.setNewData(iconList);
            }
        }
    }

    @Override
    public void onTopicsLoaded(BaseResponse<List<TopicList>> response) {
        // Refresh is ended here whether or not the response succeeded, so a topic failure still
        // stops the spinner.
        smartRefreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<TopicList> topicList = response.getData();
            hotTopicAdapter.setNewData(topicList);
            // The "more" link appears only when there are more than two topics: three shows it,
            // while two or fewer hide it.
            if (topicList != null && topicList.size() > 2) {
                txtTopicMore.setVisibility(View.VISIBLE);
            } else {
                txtTopicMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isAdded();
        } else {
            // When the page becomes hidden while attached, Jzvd pauses whatever video is playing.
            if (isAdded()) {
                Jzvd.goOnPlayOnPause();
            }
        }
    }
}
