/*
 * Drives the creator-center screen: it asks the presenter for seven data sets (creator profile,
 * recommended task, topics, featured activity, hot activities, joined activities and a banner) at
 * start and again on pull-to-refresh, and each show callback fills only its own section when the
 * response succeeds. Two pieces of view state, selectedTab and activityFilter, decide which list
 * is visible and whether a callback may toggle the shared empty view ll_empty. The featured
 * activity can start a cancellable countdown that writes into txtTime, and onDestroy disposes it
 * along with the adapters' own countdowns. Item taps route to topic, trend or player screens or
 * through AdvertClickRouter, while header buttons open further creator screens only after
 * AppUtils.checkLogin passes.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AdvertClickRouter;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CreatorGrade;
import cn.qualator.app.model.bean.CreatorGradeStyle;
import cn.qualator.app.model.bean.CreatorTaskRecommend;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.bean.MediasInfo;
import cn.qualator.app.model.bean.TopicDynamic;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.mine.adapter.CreationActivityAdapter;
import cn.qualator.app.ui.mine.adapter.CreationTaskRelationAdapter;
import cn.qualator.app.ui.mine.adapter.CreationTopicAdapter;
import cn.qualator.app.ui.mvp.presenter.CreationCenterPresenter;
import cn.qualator.app.ui.mvp.view.CreationCenterView;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the creator center; the presenter created in createPresenter calls back into the
 * show methods and onError below.
 */
public class CreationCenterActivity extends BaseActivity<CreationCenterPresenter> implements CreationCenterView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_creator_expert)
    ImageView img_creator_expert;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_fans)
    TextView txt_fans;
    @BindView(R.id.img_grade)
    ImageView img_grade;
    @BindView(R.id.txt_look)
    TextView txt_look;
    @BindView(R.id.topicRecyclerView)
    RecyclerView topicRecyclerView;
    @BindView(R.id.rl_activity_recommend)
    RelativeLayout rl_activity_recommend;
    @BindView(R.id.img_activity)
    ImageView img_activity;
    @BindView(R.id.txt_activity_name)
    TextView txt_activity_name;
    @BindView(R.id.txt_activity_desc)
    TextView txt_activity_desc;
    @BindView(R.id.txt_go_join)
    RoundTextView txt_go_join;
    @BindView(R.id.txt_label)
    RoundTextView txt_label;
    @BindView(R.id.img_right_1)
    ImageView img_right_1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_more_topic)
    TextView txt_more_topic;
    @BindView(R.id.img_hot)
    ImageView img_hot;
    @BindView(R.id.activityRecyclerView)
    RecyclerView activityRecyclerView;
    @BindView(R.id.joinedRecyclerView)
    RecyclerView joinedRecyclerView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.txt_more_activity)
    TextView txt_more_activity;
    @BindView(R.id.txt_activity_list)
    TextView txt_activity_list;
    @BindView(R.id.txt_joined)
    TextView txt_joined;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.txt_popular_topic)
    TextView txt_popular_topic;
    @BindView(R.id.txt_hot_activity)
    TextView txt_hot_activity;
    @BindView(R.id.line_topic)
    View line_topic;
    @BindView(R.id.line_hot)
    View line_hot;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_hot_activity)
    LinearLayout ll_hot_activity;
    @BindView(R.id.relationRecyclerView)
    RecyclerView relationRecyclerView;
    @BindView(R.id.txt_task_name)
    TextView txt_task_name;
    @BindView(R.id.img_task)
    ImageView img_task;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.txt_relation_hint)
    TextView txt_relation_hint;

    /**
     * Adapters are created in initView and dereferenced in initListener, onDestroy and the show
     * callbacks, so initView must have run before any of those.
     */
    private CreationTopicAdapter topicAdapter;
    private CreationActivityAdapter activityAdapter;
    /**
     * Same adapter class as activityAdapter; the two lists are kept apart and swapped by
     * visibility according to activityFilter.
     */
    private CreationActivityAdapter joinedAdapter;//我参与过的
    /**
     * Kept from the last successful showRecommendActivity so a tap on rl_activity_recommend can
     * read its H5 link; it stays null until the first non-empty response.
     */
    private HotFunction recommendActivity;
    /**
     * Held so banner clicks can map a page position back to its material; replaced on each
     * successful showBanners.
     */
    private List<AdvertBannerInfo> bannerInfos;
    /**
     * Together with activityFilter this gates updateEmptyState: the empty view is only recomputed
     * while the hot-activity tab (1) is showing.
     */
    private int selectedTab = 0;//选中的tab: 0-人气话题, 1-热门活动
    private int activityFilter = 0;//活动筛选: 0-全部活动, 1-我参与过的
    /**
     * Handle for the single featured-activity countdown; replaced on each start and disposed in
     * onDestroy.
     */
    private Disposable countdownDisposable;
    private CreationTaskRelationAdapter relationAdapter;

    /**
     * Filled with the two tab labels in initView.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * 启动倒计时
     * @param endTime 活动结束倒计时
     */
    private void startCountdown(long endTime) {
        // Disposing the previous timer first keeps a refresh from leaving two timers writing to
        // txtTime at once.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        // A zero or negative remaining time skips the timer and shows the ended text straight
        // away.
        if (endTime > 0) {
            countdownDisposable = CountdownTimer.start(endTime, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long elapsed) {
                    // Remaining time is the starting value minus what the timer reports as
                    // elapsed; e.g. endTime 10 and elapsed 3 give 7, passed to
                    // FormatUtils.formatDuration in the same unit.
                    long last = endTime - elapsed;
                    // A tick that overshoots endTime yields a negative remainder and is ignored,
                    // leaving the last text until onComplete sets the ended label.
                    if (last >= 0) {
                        txtTime.setText("还有" + FormatUtils.formatDuration(last) + "结束");
                    }

                }

                @Override
                public void onComplete() {
                    txtTime.setText("已结束");
                }
            });
        } else {
            txtTime.setText("已结束");
        }
    }

    /**
     * Plain explicit intent; the screen needs no extras because initData loads everything itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CreationCenterActivity.class);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Click handling is wired once here, while the image list and delay are supplied later by
        // showBanners through banner.update.
        banner.isAutoPlay(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards clicks that arrive before showBanners has filled bannerInfos; position
                // indexes directly into that list.
                if (bannerInfos != null && bannerInfos.size() > 0) {
                    AdvertBannerInfo bannerInfo = bannerInfos.get(position);
                    if (bannerInfo != null) {
                        AdvertClickRouter.routeBanner(CreationCenterActivity.this, bannerInfo);
                    }
                }
            }
        });
    }

    @Override
    public void showCreatorInfo(BaseResponse<List<CreatorUserInfo>> response) {
        // A failed response changes nothing, so the previous profile stays on screen.
        if (response.isSuccess()) {
            List<CreatorUserInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only the first element of the returned list is used as the current creator.
                CreatorUserInfo creatorUserInfo = data.get(0);
                if (creatorUserInfo != null) {
                    // The master-state flag toggles the expert badge both ways, so a later refresh
                    // can hide it again.
                    if(creatorUserInfo.isMaterState()){
                        img_creator_expert.setVisibility(View.VISIBLE);
                    } else {
                        img_creator_expert.setVisibility(View.GONE);
                    }
                    ImageLoader.load(this, creatorUserInfo.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
                    txt_name.setText(creatorUserInfo.getNickname());
                    // Fan count is concatenated with the suffix, e.g. 12 becomes "12位粉丝".
                    txt_fans.setText(creatorUserInfo.getFansQuantity() + "位粉丝");
                    CreatorGrade creatorGrade = creatorUserInfo.getGrade();
                    // The grade tag image is loaded only when both the grade and its picture style
                    // exist; otherwise img_grade keeps whatever it last showed.
                    if (creatorGrade != null) {
                        CreatorGradeStyle creatorGradeStyle = creatorGrade.getPictureStyle();
                        if (creatorGradeStyle != null) {
                            ImageLoader.load(this, creatorGradeStyle.getGradeTagUrl(), img_grade, 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showRecommendActivity(BaseResponse<List<HotFunction>> response) {
        // Finishes the pull-to-refresh indicator whatever the outcome; onError does the same for
        // failed requests.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<HotFunction> data = response.getData();
            if (data != null && data.size() > 0) {
                // The first returned activity becomes the featured one and is also stored for the
                // click handler in onClick.
                recommendActivity = data.get(0);
                if (recommendActivity != null) {
                    rl_activity_recommend.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, recommendActivity.getActivityImageUrl(), img_activity, 0);
                    txt_activity_name.setText(recommendActivity.getActivityName());
                    txt_activity_desc.setText(recommendActivity.getSlogan());
                    txt_label.setText(recommendActivity.getJoinPeopleNum() + "人参与");
                    // Join count drives two thresholds: above 0 shows ll_hot and above 10 also
                    // shows img_hot, so 5 joiners show the row but not the hot icon, and 11 show
                    // both.
                    if(recommendActivity.getJoinPeopleNum()>0){
                        ll_hot.setVisibility(View.VISIBLE);
                    } else {
                        ll_hot.setVisibility(View.GONE);
                    }
                    if(recommendActivity.getJoinPeopleNum()>10){
                        img_hot.setVisibility(View.VISIBLE);
                    } else {
                        img_hot.setVisibility(View.GONE);
                    }
                    // Joined activities get a grey flat button; otherwise the white-text drawable
                    // button invites joining, and each branch resets both colour and background so
                    // the state can flip on refresh.
                    if(recommendActivity.isJoinFlag()){
                        txt_go_join.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                        txt_go_join.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F7));
                        txt_go_join.setText("已参与");
                    } else {
                        txt_go_join.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txt_go_join.setBackgroundResource(R.drawable.btn_shape);
                        txt_go_join.setText("去参与");
                    }
                    // State 1 counts down to the end, 2 shows an upcoming label and 3 an ended
                    // label; any other value leaves txtTime as it was.
                    if(recommendActivity.getActivityState()==1){
                        startCountdown(recommendActivity.getActivityEndTimeCountDown());
                    } else if(recommendActivity.getActivityState()==2){
                        txtTime.setText("即将开始");
                    } else if(recommendActivity.getActivityState()==3){
                        txtTime.setText("已结束");
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_center;
    }

    @Override
    public void showTrendPlayer(BaseResponse<List<TrendInfo>> response) {
        // Reached with trend data from the presenter; a failed response opens nothing.
        if (response.isSuccess()) {
            List<TrendInfo> data = response.getData();
            Intent intent;
            // With at least one trend the player opens on the first one's dynamic id; an empty or
            // null list still opens the player, with a null id.
            if (data != null && data.size() > 0) {
                TrendInfo trendInfo = data.get(0);
                intent = PlayerActivity.newIntent(CreationCenterActivity.this, String.valueOf(trendInfo.getDynamicId()), 0);
            } else {
                intent = PlayerActivity.newIntent(CreationCenterActivity.this, null, 0);
            }
            startActivity(intent);
        }
    }

    @Override
    public void showHotActivities(BaseResponse<List<HotFunction>> response) {
        if (response.isSuccess()) {
            List<HotFunction> hotFunctions = response.getData();
            // Only non-empty results replace the list, so an empty response keeps the previous
            // rows in the adapter.
            if (hotFunctions != null && hotFunctions.size() > 0) {
                // At most three activities are shown; e.g. five results become indices 0 to 2.
                // subList returns a view backed by the response list.
                hotFunctions = hotFunctions.subList(0, Math.min(3, hotFunctions.size()));
                activityAdapter.setNewData(hotFunctions);
            }
            
            // 更新空状态显示
            if (selectedTab == 1 && activityFilter == 0) {
                updateEmptyState(hotFunctions != null && hotFunctions.size() > 0);
            }
        }
    }

    @Override
    public void showBanners(BaseResponse<List<AdvertBanner>> response) {
        if (response.isSuccess()) {
            List<AdvertBanner> data = response.getData();
            if (data != null && data.size() > 0) {
                AdvertBanner bannerList = data.get(0);
                if (bannerList != null) {
                    // Materials come from the first banner group only; a null materials list
                    // leaves the banner untouched.
                    bannerInfos = bannerList.getMaterials();
                    if (bannerInfos != null) {
                        // Delay scales with the number of materials: 3 materials give 3 * 1000 =
                        // 3000 as the delay value.
                        int time = bannerInfos.size() * 1000;
                        banner.setDelayTime(time);
                        banner.update(bannerInfos);
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // The seven loads match the refresh listener's list; adding a section means adding its
        // load to both places.
        super.initData();
        presenter.loadCreatorInfo();
        presenter.loadTaskRecommend();
        presenter.loadTopics();
        presenter.loadRecommendActivity();
        presenter.loadHotActivities();
        presenter.loadJoinedActivities();
        presenter.loadBanner("ADCZZCZbanner");
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh repeats every initial load; only showRecommendActivity and onError end
                // the refresh animation, so a refresh waits on the featured-activity request or a
                // failure.
                presenter.loadCreatorInfo();
                presenter.loadTaskRecommend();
                presenter.loadTopics();
                presenter.loadRecommendActivity();
                presenter.loadHotActivities();
                presenter.loadJoinedActivities();
                presenter.loadBanner("ADCZZCZbanner");
            }
        });

        // Fades the white title bar in as the page scrolls, starting from the transparent state
        // set in initView.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到一定距离时显示标题
                int alpha = v.getScrollY() * 255 / 300;
                // Integer arithmetic maps 0..300 px of scroll to 0..255 alpha, e.g. scrollY 150
                // gives 150 * 255 / 300 = 127; beyond 300 px the value is clamped to 255.
                flTitle.getBackground().setAlpha(Math.min(alpha, 255));

                // The title text appears only once the bar is fully opaque, which is at 300 px or
                // more.
                if (alpha >= 255) {
                    txt_title.setVisibility(View.VISIBLE);
                } else {
                    txt_title.setVisibility(View.GONE);
                }
            }
        });

        // 话题列表Item点击
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch that reaches startActivity assigns intent; each branch that cannot
                // build one returns early instead.
                Intent intent;
                TopicDynamic topicDynamic;
                MediasInfo mediasInfo;

                int id = view.getId();
                // Tapping the publish area opens the topic's detail page by topic id.
                if (id == R.id.rl_publish) {
                    // 进入话题详情
                    TopicList topicList = topicAdapter.getItem(position);
                    intent = TopicDetailsActivity.getStartIntent(CreationCenterActivity.this, topicList.getTopicId());
                } else if (id == R.id.rl_img_1) {
                    // 图片1点击
                    TopicList topicList = topicAdapter.getItem(position);
                    // Image slots 1 to 3 map to dynamicList indices 0 to 2; the size check for
                    // each slot makes sure that index exists, and a missing or null entry ends the
                    // click with no navigation.
                    List<TopicDynamic> dynamicList = topicList.getDynamicList();
                    if (dynamicList != null && dynamicList.size() > 0) {
                        topicDynamic = dynamicList.get(0);
                        if (topicDynamic != null) {
                            mediasInfo = topicDynamic.getMedia();
                            // 媒体类型为2时先获取动态再进入播放页
                            if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                // For media type 2 no screen is opened here: the presenter fetches
                                // the trend and navigation happens later when its response
                                // arrives, so the early return skips startActivity.
                                presenter.loadTrendDetail(topicDynamic.getDynamicId());
                                return;
                            } else {
                                // Any other media type, or no media at all, opens the trend detail
                                // page directly with position argument 0.
                                intent = TrendDetailsActivity.buildIntent(CreationCenterActivity.this, topicDynamic.getDynamicId(), 0);
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (id == R.id.rl_img_2) {
                    // 图片2点击
                    TopicList topicList = topicAdapter.getItem(position);
                    List<TopicDynamic> dynamicList = topicList.getDynamicList();
                    if (dynamicList != null && dynamicList.size() > 1) {
                        topicDynamic = dynamicList.get(1);
                        if (topicDynamic != null) {
                            mediasInfo = topicDynamic.getMedia();
                            // 媒体类型为2时先获取动态再进入播放页
                            if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                presenter.loadTrendDetail(topicDynamic.getDynamicId());
                                return;
                            } else {
                                intent = TrendDetailsActivity.buildIntent(CreationCenterActivity.this, topicDynamic.getDynamicId(), 0);
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (id == R.id.rl_img_3) {
                    // 图片3点击
                    TopicList topicList = topicAdapter.getItem(position);
                    List<TopicDynamic> dynamicList = topicList.getDynamicList();
                    if (dynamicList != null && dynamicList.size() > 2) {
                        topicDynamic = dynamicList.get(2);
                        if (topicDynamic != null) {
                            mediasInfo = topicDynamic.getMedia();
                            // 媒体类型为2时先获取动态再进入播放页
                            if (mediasInfo != null && mediasInfo.getMediaType() == 2) {
                                presenter.loadTrendDetail(topicDynamic.getDynamicId());
                                return;
                            } else {
                                intent = TrendDetailsActivity.buildIntent(CreationCenterActivity.this, topicDynamic.getDynamicId(), 0);
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                startActivity(intent);
            }
        });
        
        // 活动列表Item点击
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotFunction hotFunction = activityAdapter.getItem(position);
                // Rows without an H5 link do nothing on tap; otherwise the link is handed to
                // AdvertClickRouter.
                if (!TextUtils.isEmpty(hotFunction.getH5SkipUrl())) {
                    AdvertClickRouter.routeUrl(CreationCenterActivity.this, hotFunction.getH5SkipUrl());
                }
            }
        });

        joinedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same routing as the all-activities list, reading from the joined adapter
                // instead.
                HotFunction hotFunction = joinedAdapter.getItem(position);
                if (!TextUtils.isEmpty(hotFunction.getH5SkipUrl())) {
                    AdvertClickRouter.routeUrl(CreationCenterActivity.this, hotFunction.getH5SkipUrl());
                }
            }
        });

        relationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Topic tasks open the topic detail page by the public topicId field.
                CreatorTaskRecommend.TopicTask topicTask = relationAdapter.getItem(position);
                startActivity(TopicDetailsActivity.getStartIntent(CreationCenterActivity.this, topicTask.topicId));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // The title text is set here but hidden until the scroll listener reveals it.
        txt_title.setText("创作者中心");
        // Translucent status bar plus padding on flTitle lets the content draw under the status
        // bar while keeping the title bar below it.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);
        txt_title.setVisibility(View.GONE);
        img_right_1.setVisibility(View.VISIBLE);
        img_right_1.setImageResource(R.drawable.icon_creation_camera);

        // Order matches the tab indices used by selectedTab: 0 for popular topics, 1 for hot
        // activities.
        tabTitles.add("人气话题");
        tabTitles.add("热门活动");

        topicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Topic rows get a larger spacing value (24) than the activity lists (12); the
        // decoration's argument meanings are defined by SpaceItemDecoration.
        topicRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 24, 0, 15));
        topicAdapter = new CreationTopicAdapter(this);
        topicRecyclerView.setAdapter(topicAdapter);

        // 初始化活动列表
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        activityAdapter = new CreationActivityAdapter(this);
        activityRecyclerView.setAdapter(activityAdapter);


        // 初始化加入列表
        joinedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        joinedRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        // A second instance of the activity adapter backs the joined list so both lists keep their
        // own data and countdowns.
        joinedAdapter = new CreationActivityAdapter(this);
        joinedRecyclerView.setAdapter(joinedAdapter);

        relationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        relationRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 8, 8, 8));
        relationAdapter = new CreationTaskRelationAdapter(this);
        relationRecyclerView.setAdapter(relationAdapter);


        // A white background with alpha 0 starts the title bar fully transparent; the scroll
        // listener raises the alpha of this same drawable.
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        flTitle.getBackground().setAlpha(0);
        // 初始化banner
        initBanner();
    }


    /**
     * Navigation targets require login through AppUtils.checkLogin. Back and the tab and filter
     * switches work without login.
     */
    @OnClick({R.id.img_back, R.id.img_right_1, R.id.rl_growing, R.id.txt_look, R.id.txt_more_topic, R.id.rl_activity_recommend,
            R.id.txt_more_activity, R.id.txt_activity_list, R.id.txt_joined,
            R.id.txt_popular_topic, R.id.txt_hot_activity, R.id.txt_more_task})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_1:
                if (AppUtils.checkLogin()) {
                    intent = PublishTrendActivity.createTopicIntent(CreationCenterActivity.this, null, 1, false, 1);
                    startActivity(intent);
                }
                break;
            case R.id.rl_growing:
                if (AppUtils.checkLogin()) {
                    intent = CreationGrowingActivity.createIntent(this);
                    startActivity(intent);
                }
                break;
            case R.id.txt_look:
                if (AppUtils.checkLogin()) {
                    intent = CreationTopicsActivity.newIntent(this);
                    startActivity(intent);
                }
                break;
            case R.id.txt_more_topic:
                if (AppUtils.checkLogin()) {
                    intent = CreationTopicsActivity.newIntent(this);
                    startActivity(intent);
                }
                break;
            case R.id.txt_more_activity:
                if (AppUtils.checkLogin()) {
                    // The list screen receives the current activityFilter, so it opens on all
                    // activities (0) or joined ones (1) to match this page.
                    intent = CreationFunctionActivity.createIntent(this, activityFilter);
                    startActivity(intent);
                }
                break;
            case R.id.txt_more_task:
                if (AppUtils.checkLogin()) {
                    intent = CreationTaskActivity.createIntent(this);
                    startActivity(intent);
                }
                break;
            case R.id.rl_activity_recommend:
                // Needs login, a loaded featured activity and a non-empty H5 link; if any is
                // missing the tap does nothing.
                if (AppUtils.checkLogin() && recommendActivity != null && !TextUtils.isEmpty(recommendActivity.getH5SkipUrl())) {
                    AdvertClickRouter.routeUrl(this, recommendActivity.getH5SkipUrl());
                }
                break;
            case R.id.txt_activity_list:
                // 查看全部活动
                activityFilter = 0;
                txt_activity_list.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_2B2C3C));
                txt_joined.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_AFAFAF));
                txt_activity_list.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt_joined.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                activityRecyclerView.setVisibility(View.VISIBLE);
                joinedRecyclerView.setVisibility(View.GONE);
                // Bold dark text marks the selected filter and grey normal text the other; the
                // empty text is swapped to match the list now shown.
                txt_empty.setText("萌宝，暂无活动\n敬请期待哦！");
                // 更新空状态显示
                if (selectedTab == 1 && activityFilter == 0) {
                    // The check uses the adapter's current rows, since no new request is made on
                    // switching filters.
                    updateEmptyState(activityAdapter != null && activityAdapter.getItemCount() > 0);
                }
                break;
            case R.id.txt_joined:
                // 我参与过的
                activityFilter = 1;
                txt_activity_list.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_AFAFAF));
                txt_joined.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_2B2C3C));
                txt_activity_list.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_joined.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                activityRecyclerView.setVisibility(View.GONE);
                joinedRecyclerView.setVisibility(View.VISIBLE);
                // The joined filter shows the joined list and its own empty message.
                txt_empty.setText("萌宝，您还没有参加活动哦\n快去参加吧~");
                // 更新空状态显示
                if (selectedTab == 1 && activityFilter == 1) {
                    // Empty state follows the joined adapter's current rows while the hot tab is
                    // showing.
                    updateEmptyState(joinedAdapter != null && joinedAdapter.getItemCount() > 0);
                }
                break;
            case R.id.txt_popular_topic:
                // 切换到人气话题
                selectedTab = 0;
                // Switching to topics leaves ll_empty as it was, since the topic section is not
                // tied to that empty view.
                txt_popular_topic.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_2B2C3C));
                txt_hot_activity.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_888888));
                txt_popular_topic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt_hot_activity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                line_topic.setVisibility(View.VISIBLE);
                line_hot.setVisibility(View.GONE);
                ll_topic.setVisibility(View.VISIBLE);
                ll_hot_activity.setVisibility(View.GONE);
                break;
            case R.id.txt_hot_activity:
                // 切换到热门活动
                selectedTab = 1;
                txt_popular_topic.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_888888));
                txt_hot_activity.setTextColor(ContextCompat.getColor(CreationCenterActivity.this, R.color.color_2B2C3C));
                txt_popular_topic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_hot_activity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                line_topic.setVisibility(View.GONE);
                line_hot.setVisibility(View.VISIBLE);
                ll_topic.setVisibility(View.GONE);
                // Showing the hot tab recomputes the empty view from activityAdapter's rows.
                ll_hot_activity.setVisibility(View.VISIBLE);
                // 更新空状态显示
                if (selectedTab == 1 && activityFilter == 0) {
                    updateEmptyState(activityAdapter != null && activityAdapter.getItemCount() > 0);
                }
                break;
        }
    }

    /**
     * 更新空状态显示
     * @param hasData 是否有数据
     */
    private void updateEmptyState(boolean hasData) {
        // True hides the empty view and false shows it; the caller decides which list's data
        // counts.
        ll_empty.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposes the countdowns so their callbacks stop writing to txtTime and the activity rows
        // after the screen is gone.
        super.onDestroy();
        // 取消倒计时
        if (countdownDisposable != null) {
            // The same handle is replaced on every startCountdown, so only the latest timer is
            // still live here.
            countdownDisposable.dispose();
        }
        // Both activity adapters are told to dispose their countdowns so row timers stop with the
        // screen.
        activityAdapter.disposeCountdowns();
        joinedAdapter.disposeCountdowns();
    }

    @Override
    protected CreationCenterPresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the show
        // methods and onError.
        return new CreationCenterPresenter(this);
    }

    @Override
    public void showJoinedActivities(BaseResponse<List<HotFunction>> response) {
        if (response.isSuccess()) {
            List<HotFunction> joined = response.getData();
            // Same rule as hot activities: only a non-empty result replaces the rows, capped at
            // the first three.
            if (joined != null && joined.size() > 0) {
                joined = joined.subList(0, Math.min(3, joined.size()));
                joinedAdapter.setNewData(joined);
            }
            
            // 更新空状态显示
            if (selectedTab == 1 && activityFilter == 1) {
                updateEmptyState(joined != null && joined.size() > 0);
            }
        }
    }

    @Override
    public void showTaskRecommend(BaseResponse<List<CreatorTaskRecommend>> response) {
        if (response.isSuccess()) {
            List<CreatorTaskRecommend> creatorTaskRecommends = response.getData();
            if (creatorTaskRecommends != null && creatorTaskRecommends.size() > 0) {
                // The first returned task drives the card; a null first element leaves the card as
                // it was.
                CreatorTaskRecommend recommendedTask = creatorTaskRecommends.get(0);
                if (recommendedTask != null) {
                    ll_task.setVisibility(View.VISIBLE);
                    // Task type 1 shows the first-post task with a coupon reward, type 2 the
                    // continued-posting task with experience points; other types keep the previous
                    // icon and text but still refresh the topic list.
                    if (recommendedTask.getTaskType() == 1) {
                        // 参与话题首发任务
                        img_task.setImageResource(R.drawable.icon_creator_task_1);
                        txt_task_name.setText("参与话题  发布你的第一条内容");
                        // A null coupon amount is treated as 0.0; e.g. an amount of 5 is formatted
                        // by FormatUtils.formatAmount, suffixed with the yuan-coupon text,
                        // inserted into the string resource and parsed as legacy-mode HTML.
                        txt_relation_hint.setText(Html.fromHtml(getString(R.string.creation_task_relation,
                                FormatUtils.formatAmount(recommendedTask.getCouponAmount() != null ? recommendedTask.getCouponAmount().floatValue() : 0.0) + "元优惠券"), Html.FROM_HTML_MODE_LEGACY));
                    } else if (recommendedTask.getTaskType() == 2) {
                        // 继续参与发布任务
                        txt_task_name.setText("继续参与发布持续获得经验");
                        img_task.setImageResource(R.drawable.icon_creator_task_2);
                        // Same pattern for points, with a null amount read as 0.0 and the
                        // experience suffix appended.
                        txt_relation_hint.setText(Html.fromHtml(getString(R.string.creation_task_relation_2,
                                FormatUtils.formatAmount(recommendedTask.getPointAmount() != null ? recommendedTask.getPointAmount().floatValue() : 0.0)+"点创作经验"), Html.FROM_HTML_MODE_LEGACY));
                    }
                    // The related topics replace the list whatever the task type.
                    relationAdapter.setNewData(recommendedTask.getTopicRecommendVo());
                }
            } else {
                // An empty or null task list hides the whole task card.
                ll_task.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError() {
        // Stops the pull-to-refresh spinner when a request fails so the page does not stay stuck
        // refreshing.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showTopics(BaseResponse<List<TopicList>> response) {
        if (response.isSuccess()) {
            List<TopicList> data = response.getData();
            // An empty or null topic list keeps the topics already shown.
            if (data != null && data.size() > 0) {
                topicAdapter.setNewData(data);
            }
        }
    }
}
