/*
 * Shows one community topic: a collapsing header filled from the presenter's detail response, and
 * two tabbed TopicFragment feeds that share one pull-to-refresh layout. initView reads the topic
 * id and builds the tabs, initData asks TopicDetailsPresenter for details, and showTopicDetails
 * fills the header, the counts and the optional activity card. initListener sends refresh and
 * load-more to the fragment at currentPage and lets the fragments stop the spinners. Clicks open
 * login, publishing, sharing, a web page or a description dialog. A progress container held
 * statically on MainActivity is moved into flProgress on start, on resume and on publish events,
 * and is released in onDestroy.
 */
package cn.qualator.app.ui.group.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.CommunityPublishDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.event.PublishTopicTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.TopicDetailsPresenter;
import cn.qualator.app.ui.social.view.TopicDetailsView;
import cn.qualator.app.ui.group.fragment.TopicFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.web.WebViewNoTitleActivity;

import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.txt_topic_title)
    TextView txtTopicTitle;
    @BindView(R.id.txt_topic_content)
    TextView txtTopicContent;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl_activity)
    RoundRelativeLayout rlActivity;
    @BindView(R.id.img_activity_bg)
    ImageView imgActivityBg;
    @BindView(R.id.txt_activity_title)
    TextView txtActivityTitle;
    @BindView(R.id.txt_activity_status)
    TextView txtActivityStatus;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Holds MainActivity.topicProgressContainer while this screen shows it; see
     * moveProgressContainerHere.
     */
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;

    /**
     * Read from the "topicId" extra in initView and 0 when the extra is absent; passed to both
     * fragments and to the detail request.
     */
    private int topicId;
    private List<BaseFragment> fragments;
    private List<String> tabTitles;
    private CommonNavigator commonNavigator;
    /**
     * Index into fragments that picks which feed receives refresh and load-more; updated from
     * onPageScrolled.
     */
    private int currentPage;
    /**
     * Reused publish payload, created lazily and overwritten with id, name and page views from
     * topicDetails before a publish intent is built.
     */
    private TopicList topic;
    /**
     * First item of the last successful detail response and null until then, so each method that
     * reads it checks for null first.
     */
    private TopicDetails topicDetails;
    /**
     * Kept so onDestroy can dismiss them; each show call replaces the previous reference.
     */
    private Dialog actionDialog;
    private Dialog contentDialog;
    /**
     * Set from the details; the activity card click returns early unless this is non-null with a
     * positive id.
     */
    private TopicDetails.ActivityInfo activityInfo;
    private ShareDialogBuilder shareDialog;

    /**
     * Shows the full topic description in a dialog pinned to the bottom, full width and 70% of the
     * height; if details have not loaded, the text view keeps its layout default.
     */
    private void showContentDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_topic_details, null);
        contentDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setHeightRatio(0.7f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(contentView);
        TextView txtContent = contentView.findViewById(R.id.txt_content);
        if (topicDetails != null) {
            txtContent.setText(topicDetails.getDesc());
        }
    }

    private HashMap<String, ProgressBar> progressBars = new HashMap<>();

    /**
     * The extra key must match the one initView reads; an intent without it gives topic id 0.
     */
    public static Intent getStartIntent(Context context, int topicId) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    /**
     * Publish callback from the action dialog. Both branches copy id, name and page views into
     * topic and differ only in the boolean passed to createTopicIntent: false for type 1, true
     * otherwise. Nothing starts if details have not loaded.
     */
    private void startPublish(Dialog dialog, int type) {
        if (topic == null) {
            topic = new TopicList();
        }
        Intent intent = null;
        if (type == 1) {
            if (topicDetails == null) return;
            topic.setId(topicDetails.getId());
            topic.setName(topicDetails.getName());
            topic.setPage_view(topicDetails.getPage_view());
            intent = PublishTrendActivity.createTopicIntent(TopicDetailsActivity.this, topic, 3, false, 1);
        } else {
            if (topicDetails == null) return;
            topic.setId(topicDetails.getId());
            topic.setName(topicDetails.getName());
            topic.setPage_view(topicDetails.getPage_view());
            intent = PublishTrendActivity.createTopicIntent(TopicDetailsActivity.this, topic, 3, true, 1);
        }

        startActivity(intent);

    }

    /**
     * Builds the publish chooser, whose selection reaches startPublish with the chosen type;
     * stored in actionDialog so onDestroy can dismiss it.
     */
    private void showActionDialog() {
        actionDialog = CommunityPublishDialog.create(TopicDetailsActivity.this)
                .setOnPublishListener(this::startPublish).build();
    }

    /**
     * Share info is attached only when details have loaded; otherwise the dialog is built without
     * it.
     */
    private void share() {
        shareDialog = ShareDialogBuilder.create(this, 4);
        if (topicDetails != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(topicDetails.getName());
            shareInfo.setContent(topicDetails.getDesc());
            if (topicDetails != null && !TextUtils.isEmpty(topicDetails.getCover())) {
                String cover = topicDetails.getCover();
                // Asks the image host for a 150x150 thumbnail unless the cover URL already carries
                // a resize instruction: a bare cover URL gains the resize query, and one that has
                // it stays unchanged.
                if (!cover.contains("x-oss-process=image/resize")) {
                    cover = cover + "?x-oss-process=image/resize,w_150,h_150";
                }
                shareInfo.setImgUrl(cover);
            }
            // The share link ends with the topic id, so each topic shares its own page.
            shareInfo.setUrl("https://d.topicshare.example/share?topic_detail=" + topicDetails.getId());
            shareDialog.setShareInfo(shareInfo);
        }

        // The listener is empty, so this screen reacts to no share choice.
        shareDialog.setListener((dialog, i) -> {
        }).buildDialog();
    }

    @Override
    public void showTopicDetails(BaseResponse<List<TopicDetails>> response) {
        // Returns early and leaves the header untouched on a failed response, a null or empty
        // list, or a null first item; only the first item is ever used.
        if (!response.isSuccess()) {
            return;
        }
        List<TopicDetails> datas = response.getData();
        if (datas == null || datas.size() <= 0) {
            return;
        }
        topicDetails = datas.get(0);
        if (topicDetails == null) {
            return;
        }

        txtTitle.setText("# " + topicDetails.getName());
        txtTopicTitle.setText("# " + topicDetails.getName());
        txtTopicContent.setText(topicDetails.getDesc());
        activityInfo = topicDetails.getActivity_info();
        // The card shows only for an activity with a positive id and is hidden otherwise, so a
        // card from earlier data does not linger; only the first background image is loaded.
        if (activityInfo != null && activityInfo.id > 0) {
            rlActivity.setVisibility(View.VISIBLE);
            txtActivityTitle.setText(activityInfo.name);
            txtActivityStatus.setText(activityInfo.activity_status_display);
            List<String> images = activityInfo.bg_image;
            if (images != null && images.size() > 0) {
                GlideUtils.loadImage(this, images.get(0), imgActivityBg, 0);
            }
        } else {
            rlActivity.setVisibility(View.GONE);
        }
        String num = "";
        // Counts strictly above 10000 go to formatDivide with divisor 10000 and one decimal, plus
        // a "w" suffix, e.g. 25000 is formatted from 25000/10000 = 2.5. Exactly 10000 or less
        // shows the raw number. Page views follow the same rule.
        if (topicDetails.getActor_num() > 10000) {
            num = num + FormatUtils.formatDivide(topicDetails.getActor_num(), 10000.0F, 1) + "w条讨论  ";
        } else {
            num = num + topicDetails.getActor_num() + "条讨论  ";
        }
        if (topicDetails.getPage_view() > 10000) {
            num = num + FormatUtils.formatDivide(topicDetails.getPage_view(), 10000.0F, 1) + "w人浏览";
        } else {
            num = num + topicDetails.getPage_view() + "人浏览";
        }
        txtNum.setText(num);
        GlideUtils.loadImage(this, topicDetails.getCover(), imgBg, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initData() {
        super.initData();
        // Requests details for topicId; a reply is handled in showTopicDetails.
        presenter.loadTopicDetails(topicId, 0, 1, 1);
        // If MainActivity's shared progress container exists and has children, it is moved into
        // this screen; an empty container is left where it is.
        if (MainActivity.topicProgressContainer == null) {
            return;
        }

        if (MainActivity.topicProgressContainer.getChildCount() > 0) {
            moveProgressContainerHere();

        }

    }

    @Override
    public void initListener() {
        super.initListener();

        // Needs fragments filled by initView, and each entry must be a TopicFragment or the cast
        // throws. Each fragment calls back when its load ends so the shared layout stops its
        // spinner: the primary action ends load-more, the secondary ends refresh.
        for (BaseFragment fragment : fragments) {
            TopicFragment topicFragment = (TopicFragment) fragment;
            topicFragment.setActionListener(new PairActionListener() {
                @Override
                public void onPrimaryAction() {
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onSecondaryAction() {
                    refreshLayout.finishRefresh();
                }
            });
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag onPageScrolled reports the left-most visible page, so currentPage
                // can trail a swipe to the right until the pager settles.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // a refreshes the current page, c loads more of it
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // currentPage must be a valid index into fragments; the size check only guards the
                // empty case.
                if (fragments != null && fragments.size() > 0) {
                    TopicFragment fragment = (TopicFragment) TopicDetailsActivity.this.fragments.get(currentPage);
                    fragment.onRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (fragments != null && fragments.size() > 0) {
                    TopicFragment fragment = (TopicFragment) TopicDetailsActivity.this.fragments.get(currentPage);
                    fragment.loadMore();
                }
            }
        });

        // Fade the header texts out over the first 300px of collapse and show the toolbar title instead
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to negative values as the bar
                // collapses, so alpha = (300 + offset) / 300. An offset of -150 gives 0.5, and
                // from -300 on alpha is 0 or below, so the else branch swaps to the toolbar title.
                float alpha = (300f - -verticalOffset) / 300f;
                if (alpha > 0) {
                    txtTopicTitle.setAlpha(alpha);
                    txtTopicContent.setAlpha(alpha);
                    txtNum.setAlpha(alpha);
                    txtTitle.setAlpha(0f);
                } else {
                    txtTopicTitle.setAlpha(0f);
                    txtTopicContent.setAlpha(0f);
                    txtNum.setAlpha(0f);
                    txtTitle.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Subscribes this screen for events such as onPublishTopicTrendEven; onDestroy unregisters
        // it.
        register(this);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, removing the app bar's outline drops its elevation shadow, while
            // the collapsing toolbar keeps a bounds outline.
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        topicId = getIntent().getIntExtra("topicId", 0);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("最新");
        tabTitles.add("最热");
        // Fragment order must match tabTitles: index 0 uses feed type 1 and index 1 uses type 2,
        // and both share topicId.
        fragments.add(TopicFragment.newInstance(topicId, 1));
        fragments.add(TopicFragment.newInstance(topicId, 2));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Keeping every page alive means switching tabs does not recreate a feed, so refresh and
        // load-more reach fragments that still hold their state.
        viewPager.setOffscreenPageLimit(fragments.size());
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(AppUtils.dpToPx(TopicDetailsActivity.this, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(TopicDetailsActivity.this, R.color.color_88A3CC));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(TopicDetailsActivity.this, R.color.color_99));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(TopicDetailsActivity.this, R.color.color_33));
                colorTransitionPagerTitleView.setText(tabTitles.get(position));
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper.bind below makes the
                        // indicator follow pager scrolling.
                        viewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.img_back, R.id.txt_join_topic, R.id.txt_topic_content,
            R.id.rl_activity, R.id.img_share})
    public void onClick(View view) {
        Intent intent = null;
        // Cases that return handle everything themselves; cases that break leave an intent for the
        // shared startActivity at the end.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.img_share:
                share();
                return;
            case R.id.rl_activity:
                if (activityInfo == null || activityInfo.id <= 0) {
                    return;
                }
                String pageUrl = activityInfo.page_url;
                if (!TextUtils.isEmpty(pageUrl)) {
                    // Adds the activity id as a query parameter, using "&" when the URL already
                    // has a query: id 7 on "/page?x=1" gives "/page?x=1&activity=7". An empty URL
                    // is passed on unchanged.
                    pageUrl += pageUrl.contains("?") ? ("&activity=" + activityInfo.id) : ("?activity=" + activityInfo.id);
                }
                intent = WebViewNoTitleActivity.createIntent(this, pageUrl);
                break;
            case R.id.txt_join_topic:
                // Logged-out users go to login. Users whose getCommunity() is 0 publish at once
                // with flag false, and others choose from the action dialog. If details have not
                // loaded, topic is sent with whatever fields it already holds.
                if (UserManager.isLogin()) {
                    if (UserManager.getUser().getCommunity() == 0) {
                        if (topic == null) {
                            topic = new TopicList();
                        }
                        if (topicDetails != null) {
                            topic.setId(topicDetails.getId());
                            topic.setName(topicDetails.getName());
                            topic.setPage_view(topicDetails.getPage_view());
                        }
                        intent = PublishTrendActivity.createTopicIntent(TopicDetailsActivity.this, topic, 3, false, 1);
                    } else {
                        showActionDialog();
                        return;
                    }
                } else {
                    intent = LoginActivity.newIntent(this);
                }
                break;
            case R.id.txt_topic_content:
                showContentDialog();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through TopicDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared progress container so another screen can adopt it. unregister pairs
        // with register in initView, and the dialogs are dismissed so they do not outlive the
        // window.
        flProgress.removeAllViews();
        unregister(this);
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        if (contentDialog != null) {
            contentDialog.dismiss();
            contentDialog = null;
        }
    }

    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishTopicTrendEven(PublishTopicTrendEven even) {
        // Only publishType 1 pulls the container here, and unlike onResume it does so even when
        // the container is empty.
        if (even.publishType == 1 && MainActivity.topicProgressContainer != null) {
            moveProgressContainerHere();
        }
    }

    private void moveProgressContainerHere() {
        View container = MainActivity.topicProgressContainer;
        // A View can have only one parent, and addView throws while the child is still attached
        // elsewhere, so it is detached first. Clearing flProgress makes the container its only
        // child.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        flProgress.removeAllViews();
        flProgress.addView(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the shared container back from a screen opened over this one.
        if (MainActivity.topicProgressContainer != null && MainActivity.topicProgressContainer.getChildCount() > 0) {
            moveProgressContainerHere();
        }
    }

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }
}
