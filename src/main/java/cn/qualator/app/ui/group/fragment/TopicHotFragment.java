/*
 * Shows a pull-to-refresh list of topics under an advert banner, both loaded through
 * TopicHotPresenter. refreshData sets page to 1 and sends both requests. The replies come back
 * separately to onTopicsLoaded and onBannersLoaded, and onError only stops the spinner. Each time
 * the fragment becomes visible while banners is still null, both requests are sent again, so a
 * failed banner request is retried on the next showing. Taps on a topic's image slots open trend
 * details or, for a video, first ask the presenter for trends and open the player in
 * onTrendsLoaded.
 */
package cn.qualator.app.ui.group.fragment;

import app.util.AdvertClickRouter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.MediasInfo;
import cn.qualator.app.model.bean.TopicDynamic;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.community.presenter.TopicHotPresenter;
import cn.qualator.app.ui.community.view.TopicView;
import cn.qualator.app.ui.mine.adapter.CreationTopicAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 热门话题
 */
public class TopicHotFragment extends BaseFragment<TopicHotPresenter> implements TopicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.banner)
    Banner banner;

    private CreationTopicAdapter adapter;
    /**
     * refreshData sets this to 1 before each request. onError and onTopicsLoaded choose
     * finishRefresh() or finishLoadMore() by its value.
     */
    private int page = 1;

    /**
     * Materials of the first AdvertBanner, stored in onBannersLoaded. The banner click handler
     * indexes into this list by position.
     */
    private List<AdvertBannerInfo> bannerImages;
    /**
     * Null until a successful banner response. onVisibilityChanged treats null as not loaded yet.
     */
    private List<AdvertBanner> banners;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_hot;
    }

    /**
     * Runs once from initViews. The click handler reads bannerImages when the tap happens, so it
     * sees the last list stored by onBannersLoaded.
     */
    private void initBanner() {
        //自动轮播
        banner.isAutoPlay(true);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The empty check covers a tap before any materials have arrived.
                if (bannerImages != null && bannerImages.size() > 0) {
                    AdvertBannerInfo advertBannerInfo = bannerImages.get(position);
                    if (advertBannerInfo != null) {
                        AdvertClickRouter.open(activity, advertBannerInfo);
                    }
                }
            }
        });
    }

    @Override
    protected TopicHotPresenter createPresenter() {
        return new TopicHotPresenter(this);
    }

    /**
     * Does nothing when detached. The topic and banner requests are sent together, with 20 topics
     * per page.
     */
    public void refreshData() {
        if (!isAdded()) {
            return;
        }
        this.page = 1;
        presenter.loadTopics(this.page, 20);
        presenter.loadBanners("ADRMHTbanner");
    }

    /**
     * Jumps straight to the first row.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Answers a loadVideoTrends request sent from a video tap. It opens the player at the first
     * trend's dynamic id, or with an empty id when the list is null or empty. A failed response
     * opens nothing.
     */
    @Override
    public void onTrendsLoaded(BaseResponse<List<TrendInfo>> response) {
        if (response.isSuccess()) {
            List<TrendInfo> trendInfoList = response.getData();
            Intent intent = null;
            if (trendInfoList != null && trendInfoList.size() > 0) {
                intent = PlayerActivity.newIntent(activity, String.valueOf(trendInfoList.get(0).getDynamicId()), 0);
            } else {
                intent = PlayerActivity.newIntent(activity, "", 0);
            }
            startActivity(intent);
        }
    }

    /**
     * Only the first AdvertBanner is used. The banner is shown when that entry has at least one
     * material and hidden otherwise. A null first entry returns early and leaves visibility as it
     * was. A failed response changes nothing, so banners keeps its old value.
     */
    @Override
    public void onBannersLoaded(BaseResponse<List<AdvertBanner>> response) {
        if (response.isSuccess()) {
            banners = response.getData();
            if (banners != null && banners.size() > 0) {
                AdvertBanner advertBanner = banners.get(0);
                if (advertBanner == null) {
                    return;
                }
                bannerImages = advertBanner.getMaterials();
                if (bannerImages != null && bannerImages.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // The delay grows with the count: 4 materials give 4 × 1000 = 4000.
                    banner.setDelayTime(bannerImages.size() * 1000);
                    banner.update(bannerImages);
                    return;
                }
            }
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only onRefresh(...) is registered here, so pulling the list reloads page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Slots rl_img_1, rl_img_2 and rl_img_3 read dynamics 0, 1 and 2 of the tapped topic. The
        // checks size > 0, > 1 and > 2 make sure that index exists before it is read.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.rl_img_1:
                        List<TopicDynamic> dynamicList = ((TopicList) adapter.getItem(position)).getDynamicList();
                        if (dynamicList != null && dynamicList.size() > 0) {
                            TopicDynamic topicDynamic = dynamicList.get(0);
                            if (topicDynamic != null) {
                                MediasInfo mediasInfo = topicDynamic.getMedia();
                                // A media type of 2 goes through loadVideoTrends and
                                // onTrendsLoaded. Any other type, or no media, opens
                                // TrendDetailsActivity directly.
                                if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                    presenter.loadVideoTrends(topicDynamic.getDynamicId());
                                    // This break leaves the whole switch with intent still null,
                                    // so nothing starts below and the player opens later from
                                    // onTrendsLoaded.
                                    break;
                                }
                                intent = TrendDetailsActivity.buildIntent(activity, topicDynamic.getDynamicId(), 0);
                            }
                        }
                        break;
                    case R.id.rl_img_2:
                        List<TopicDynamic> dynamicList2 = ((TopicList) adapter.getItem(position)).getDynamicList();
                        if (dynamicList2 != null && dynamicList2.size() > 1) {
                            TopicDynamic topicDynamic = dynamicList2.get(1);
                            if (topicDynamic != null) {
                                MediasInfo mediasInfo = topicDynamic.getMedia();
                                if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                    presenter.loadVideoTrends(topicDynamic.getDynamicId());
                                    break;
                                }
                                intent = TrendDetailsActivity.buildIntent(activity, topicDynamic.getDynamicId(), 0);
                            }
                        }
                        break;
                    case R.id.rl_img_3:
                        List<TopicDynamic> dynamicList3 = ((TopicList) adapter.getItem(position)).getDynamicList();
                        if (dynamicList3 != null && dynamicList3.size() > 2) {
                            TopicDynamic topicDynamic = dynamicList3.get(2);
                            if (topicDynamic != null) {
                                MediasInfo mediasInfo = topicDynamic.getMedia();
                                if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                    presenter.loadVideoTrends(topicDynamic.getDynamicId());
                                    break;
                                }
                                intent = TrendDetailsActivity.buildIntent(activity, topicDynamic.getDynamicId(), 0);
                            }
                        }
                        break;
                    // The publish slot opens the topic's own details screen by its id.
                    case R.id.rl_publish:
                        TopicList topicList = (TopicList) adapter.getItem(position);
                        intent = TopicDetailsActivity.getStartIntent(activity, topicList.getId());
                        break;
                }
                // intent stays null for video taps, for ids not matched above and for slots whose
                // dynamic is missing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onError() {
        // Only the spinner is stopped, so the list and banner keep what they showed.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (!isAdded() || !isVisibleToUser) {
            return;
        }
        // The check uses banners, not the topic list, so a showing with topics loaded but banners
        // missing still reloads both.
        if (banners == null) {
            this.refreshData();
        }
    }

    @Override
    public void onTopicsLoaded(BaseResponse<List<TopicList>> response) {
        // The spinner is finished before the success check, so a failed response also stops it.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<TopicList> data = response.getData();
            // On page 1 the data replaces the list, and the empty view shows when data is null or
            // empty.
            if (page == 1) {
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setShowBottom(true);
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 24, 0, 15));
        adapter = new CreationTopicAdapter(activity);
        recyclerView.setAdapter(adapter);
        initBanner();
        // setOutlineProvider exists from API 21. The app bar gets no outline, so it casts no
        // elevation shadow, while the collapsing toolbar gets an outline from its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    @Override
    public void initData() {

    }

    /** Topics and banners load in onVisibilityChanged, until the banners have come. */
    @Override
    protected void loadData() {
    }
}
