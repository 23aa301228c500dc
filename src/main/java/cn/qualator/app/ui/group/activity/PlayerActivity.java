/*
 * Hosts a paging short-video feed: a ViewPager2 backed by Tiktok3Adapter over trendList, with one
 * shared VideoView that moves into whichever page is selected. initView reads the trend id and
 * start index from the intent and builds the pager and player. initData asks the presenter for
 * page 1. showGroupSearchInfo then appends results and either plays item 0 or jumps to the start
 * index, and selecting the last item requests the next page. Praise, collect, follow and comment
 * requests go through the presenter, whose callbacks update the current Trend and the overlay
 * counters. A seek-bar overlay, fed by page touches, lets the user scrub the playing video.
 */
package cn.qualator.app.ui.group.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.PlayerUtils;
import app.util.StatusBarUtil;
import app.utils.videocache.ProxyCacheManager;
import app.utils.videocache.VideoCacheManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.KeyboardHeightProvider;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.MomentsPresenter;
import cn.qualator.app.ui.group.adapter.Tiktok3Adapter;
import cn.qualator.app.ui.group.fragment.VideoDialogFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.social.view.GroupSearchView;
import cn.qualator.app.widget.controller.TikTokController;
import cn.qualator.app.widget.render.RenderViewFactories;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短视频滑动播放页面
 */
public class PlayerActivity extends BaseActivity<MomentsPresenter> implements GroupSearchView {

    /**
     * Its first child is the internal RecyclerView that initViewPager keeps, so playAt can look up
     * bound page holders.
     */
    @BindView(R.id.vp2)
    ViewPager2 mViewPager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.txt_collect_num)
    TextView txtCollectNum;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.txt_message_num)
    TextView txtMessageNum;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.txt_praise_num)
    TextView txtPraiseNum;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.edit_comment)
    EditText editComment;

    /**
     * Obtained in initView. playAt uses it to turn video URLs into cache-proxy URLs, and the page
     * callback uses it to preload around currentPosition.
     */
    private ProxyCacheManager proxyCacheManager;
    private TikTokController controller;
    /**
     * A single player for all pages: playAt detaches it from the previous page's container and
     * inserts it into the newly selected one.
     */
    private VideoView videoView;

    /**
     * Index in trendList of the page that holds the player; only playAt assigns it, after playback
     * starts. It starts at 0, so a first selection of page 0 is ignored by onPageSelected.
     */
    private int currentPosition;
    private Tiktok3Adapter adapter;
    private RecyclerView recyclerView;

    /**
     * Created lazily by showUnfollowDialog, reused across taps, and dismissed and dropped in
     * onDestroy.
     */
    private CustomRoundDialog followDialog;

    /**
     * initView reads both extras: trendId seeds the search and index becomes startIndex, the page
     * shown once the first page of results arrives.
     */
    public static Intent newIntent(Context packageContext, String trendId, int index) {
        Intent intent = new Intent(packageContext, PlayerActivity.class);
        intent.putExtra("trendId", trendId);
        intent.putExtra("index", index);
        return intent;
    }

    /**
     * Only the confirm button sends setFollow(followUserId, false); the response reaches
     * onQuitSuccess, which flips currentUserInfo. Title and buttons are set again on every call,
     * so a reused dialog's confirm action captures the latest user id.
     */
    private void showUnfollowDialog(int followUserId) {
        if (followDialog == null) {
            followDialog = new CustomRoundDialog(this, 2);
        }

        followDialog.setTitleText("确定不再关注？");
        followDialog.setTitleGravity(Gravity.START);
        followDialog.setConfirmButton("确定", v -> {
            presenter.setFollow(followUserId, false);
            followDialog.dismiss();
        });

        followDialog.setCancelButton("取消", view -> followDialog.dismiss());
        followDialog.show();
    }

    /**
     * Looping makes each video repeat until the page changes. The controller is attached once
     * here, and playAt adds each page's own view to it as a control component.
     */
    private void initVideoView() {
        videoView = new VideoView(this);
        videoView.setLooping(true);
        //设置RenderView工厂
        videoView.setRenderViewFactory(RenderViewFactories.create());
        controller = new TikTokController(this);
        videoView.setVideoController(controller);
    }

    private void initViewPager() {
        // Keeps four pages bound on each side, so the RecyclerView's children include the
        // neighbours that playAt may search.
        mViewPager.setOffscreenPageLimit(4);
        adapter = new Tiktok3Adapter(this, trendList);
        mViewPager.setAdapter(adapter);
        mViewPager.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Scroll direction passed to the preloader; it becomes true when a scroll reports a
            // position below lastPage.
            private boolean reversed;
            private int lastPage = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading runs only while the pager rests; any drag or settle pauses it around
                // the same position and direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCacheManager.startPreload(currentPosition, reversed);
                } else {
                    proxyCacheManager.pausePreload(currentPosition, reversed);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Any scroll hides the seek overlay. The null checks cover callbacks that arrive
                // when the views are not bound.
                if (txtTime != null && seekBar != null) {
                    txtTime.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                }

                if (position == lastPage) return;
                reversed = position < lastPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that already plays does nothing, which also skips the pager's
                // initial selection of page 0.
                if (position == currentPosition) return; //防止重复播放
                // Posted so playAt runs after the pager lays out the new page, when its holder is
                // among the RecyclerView's children with the matching position.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        playAt(position);
                    }
                });

                // 滑到最后一条时加载下一页
                if (position == trendList.size() - 1 && nextPage > pageNo) {
                    // Reuses the timestamp and order key from the last response, so later pages
                    // continue the same result set.
                    presenter.searchGroups("", 2, trendId, timestamp, orderBy, nextPage, 10);
                }
            }
        });

        // ViewPager2 keeps its pages in a RecyclerView, which is its only direct child.
        recyclerView = (RecyclerView) mViewPager.getChildAt(0);
    }

    private View topBar;
    private View bottomBar;
    private int videoDuration;

    /**
     * Views handed to hideKeyboardForViews; here it holds just editComment.
     */
    private List<View> commentViews = new ArrayList<>();

    private void initCommentInput() {
        // Clearing first keeps repeated calls from adding editComment twice.
        commentViews.clear();
        commentViews.add(editComment);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the editor action with id 4 or an Enter key event. Returning true
                // consumes the event; any other action returns false and keeps the default
                // handling.
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String content = editComment.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        AppUtils.showToast("请输入评论内容");
                        return true;
                    }

                    AppUtils.hideKeyboardForViews(PlayerActivity.this, commentViews);
                    // Comments go to the trend at currentPosition; the result arrives in
                    // onInviteSuccess.
                    if (trendList != null && trendList.size() > 0) {
                        Trend trend = trendList.get(currentPosition);
                        if (trend != null) {
                            presenter.publishMoments(trend.getId(), content);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Ties the input bar to the soft keyboard: the bar appears and rises with it on open, and
        // hides and drops back on close.
        KeyboardHeightProvider.attach(this, new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                llInput.setVisibility(View.VISIBLE);
                // The input bar animates its translationY from 0 up to -keyboardHeight over 100
                // ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llInput, "translationY", 0, -keyboardHeight);
                objectAnimator.setDuration(100);
                objectAnimator.start();
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                llInput.setVisibility(View.GONE);
                // Animating back to 0 leaves translationY at rest, so the next open starts from
                // the bar's normal place.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llInput, "translationY", -keyboardHeight, 0);
                objectAnimator.setDuration(100);
                objectAnimator.start();

                editComment.setFocusable(true);
                editComment.setFocusableInTouchMode(true);
                editComment.requestFocus();
            }
        });
    }

    /**
     * Scans the bound children for the holder whose position matches and moves the player there.
     * If the page is not bound yet, nothing happens and currentPosition keeps its old value. The
     * loop stops at the first match.
     */
    private void playAt(int position) {
        int num = recyclerView.getChildCount();
        for (int i = 0; i < num; i++) {
            Tiktok3Adapter.ViewHolder holder = (Tiktok3Adapter.ViewHolder) recyclerView.getChildAt(i).getTag();
            if (holder.position != position) {
                continue;
            }

            // Stops the previous video before the same player is reused for the new URL.
            videoView.release();
            /*
             * 这里需要移除videoView, 不然会抛出异常：
             * java.lang.IllegalStateException:The specified child already has a parent.
             * You must call removeView() on the child's parent first.
             */
            PlayerUtils.removeFromParent(videoView);

            Trend trend = trendList.get(position);
            // Playing through the proxy URL lets bytes fetched by the preloader be served from
            // cache.
            String proxyUrl = proxyCacheManager.getPlayUrl(trend.getVideo());
            LogUtils.log("startPlay: position: " + position + "  url: " + proxyUrl);
            videoView.setUrl(proxyUrl);
            controller.addControlComponent(holder.videoView, true);
            // Index 0 puts the video behind the container's other children, so the page overlays
            // draw on top.
            holder.containerView.addView(videoView, 0);
            videoView.start();
            // Set here rather than in onPageSelected, so it always names the page that really
            // holds the player.
            currentPosition = position;
            updateActionButtons(trend);
            break;
        }
    }

    /**
     * Refreshes the icons and counters for the trend that is now playing, and resets commentCount
     * from that trend.
     */
    private void updateActionButtons(Trend trend) {
        if (trend.isPraised()) {
            imgPraise.setImageResource(R.drawable.icon_praise_video_selected);
        } else {
            imgPraise.setImageResource(R.drawable.icon_praise_video_unselected);
        }

        if (trend.isCollect()) {
            imgCollect.setImageResource(R.drawable.icon_collect_video_selected);
        } else {
            imgCollect.setImageResource(R.drawable.icon_collect_video_unselected);
        }

        commentCount = trend.getComment_num();
        txtPraiseNum.setText(String.valueOf(trend.getPraise_num()));
        txtCollectNum.setText(String.valueOf(trend.getCollect_num()));
        txtMessageNum.setText(String.valueOf(commentCount));
    }

    /**
     * Comment count shown for the playing video. updateActionButtons resets it from the Trend,
     * while the comment dialog and onInviteSuccess change only this field and the label.
     */
    private int commentCount;

    /**
     * The dialog starts from the given count, and its listener keeps commentCount and the label in
     * step as comments change inside it.
     */
    private void showCommentDialog(int trendId, int commentCount) {
        VideoDialogFragment videoDialogFragment = VideoDialogFragment.newInstance(trendId, commentCount);
        videoDialogFragment.show(getSupportFragmentManager(), "MainDialogFrag");
        videoDialogFragment.setCommentCountListener(new VideoDialogFragment.CommentCountListener() {
            @Override
            public void onCommentCountChanged(int newCommentCount) {
                PlayerActivity.this.commentCount = newCommentCount;
                txtMessageNum.setText(String.valueOf(PlayerActivity.this.commentCount));
            }
        });
    }

    private ShareDialogBuilder shareDialog;

    /**
     * Builds a new share dialog on each call. The image is a video snapshot taken at 1000 ms when
     * a video exists, or else the first photo. A photo without a resize parameter gets one, so
     * "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_150,h_150". The link carries the trend
     * id.
     */
    private void showShareDialog(Trend trend, int shareType) {
        shareDialog = ShareDialogBuilder.create(this, shareType);
        if (trend != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle("趣味视频");
            shareInfo.setContent(trend.getContent());
            if (!TextUtils.isEmpty(trend.getVideo())) {
                String imgUrl = trend.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto";
                shareInfo.setImgUrl(imgUrl);
            } else if (trend.getPhotos() != null && trend.getPhotos().size() > 0) {
                String url = trend.getPhotos().get(0);
                if (!url.contains("x-oss-process=image/resize")) {
                    url = url + "?x-oss-process=image/resize,w_150,h_150";
                }
                shareInfo.setImgUrl(url);
            }
            shareInfo.setUrl("https://d.app.example/share?video_play=" + trend.getId());
            shareDialog.setShareInfo(shareInfo);
        }
        shareDialog.setListener((shareType1, errorCode) -> {

        }).buildDialog();
    }

    /**
     * Author of the trend last tapped for follow or avatar; onQuitSuccess flips its followed flag.
     */
    private Trend.UserInfo currentUserInfo;
    /**
     * Runs on the main thread. Message 1 hides the seek overlay and restores the page bars, but
     * only while seeking is still true. A drag clears seeking in onStartTrackingTouch, so a
     * pending message then does nothing.
     */
    private Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (seeking) {
                    seeking = false;
                    seekBar.setVisibility(View.GONE);
                    txtTime.setVisibility(View.GONE);
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private ControlWrapper controlWrapper;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch before any child view. Each finger lift while seeking queues a hide
        // 2000 ms later, and earlier messages are not removed.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (seeking) {
                hideHandler.sendEmptyMessageDelayed(1,2000);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Truncates to whole seconds and adds hours only when needed. For example, 3725000 ms gives
     * "1:02:05" and 65000 ms gives "01:05".
     */
    public static String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / 1000 / 60) % 60;
        int hours = (milliseconds / 1000 / 3600);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    /**
     * pageNo is the last page answered successfully; nextPage is the page to request next. Both
     * start at 1.
     */
    private int pageNo = 1;
    private int nextPage = 1;
    private int startIndex;
    private String timestamp;
    private String orderBy;
    private String trendId;
    /**
     * The same list object is given to the adapter, so appendTrends changes what the adapter
     * shows.
     */
    private List<Trend> trendList = new ArrayList<>();
    @Override
    public void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response) {
        if (response.isSuccess()) {
            // Advances on any successful response, even one with no records.
            pageNo = nextPage;
            List<GroupSearchInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                GroupSearchInfo searchInfo = list.get(0);
                timestamp = searchInfo.getTimestamp();
                orderBy = searchInfo.getOrder_by();
                GroupSearchInfo.GroupSearchInfoList infoList = searchInfo.getData();
                if (infoList != null) {
                    List<Trend> data = infoList.moments;
                    if (data != null && data.size() > 0) {
                        // Captured so the check below still refers to the page this response
                        // answered.
                        int currentPage = pageNo;
                        appendTrends(data);
                        if (currentPage == 1) {
                            // Posted so the inserted items are laid out first. With startIndex 0,
                            // playAt is called directly, because currentPosition is already 0 and
                            // onPageSelected would skip it. Any other index jumps without
                            // animation, and onPageSelected then plays it.
                            mViewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (startIndex == 0) {
                                        playAt(0);
                                    } else {
                                        mViewPager.setCurrentItem(startIndex, false);
                                    }
                                }
                            });
                        }
                    }
                }

                // Skipped when the list is empty, which leaves nextPage equal to pageNo and stops
                // pagination.
                nextPage = pageNo + 1;
            }
        }
    }

    /**
     * Appends and reports only the new range, so pages already bound stay put. For example, 10
     * existing and 10 new items insert positions 10 to 19.
     */
    public void appendTrends(List<Trend> trends) {
        int first = trendList.size();
        trendList.addAll(trends);
        adapter.notifyItemRangeInserted(first, trends.size());
    }

    /**
     * Starts a fresh page-1 search with an empty timestamp and order key, using the trendId that
     * initView reads from the intent.
     */
    @Override
    public void initData() {
        super.initData();
        pageNo = 1;
        timestamp = "";
        orderBy = "";
        presenter.searchGroups("", 2, trendId, "", "", pageNo, 10);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, rlTitle);
        trendId = getIntent().getStringExtra("trendId");
        startIndex = getIntent().getIntExtra("index", 0);
        initViewPager();
        initVideoView();
        proxyCacheManager = ProxyCacheManager.getInstance(this);
    }

    /**
     * 拖动进度条状态，true表示屏幕布局隐藏，需要设置显示，false表示屏幕布局是显示的，不需要额外处理
     */
    private boolean seeking = false;
    @Override
    public void initListener() {
        super.initListener();
        initCommentInput();

        // 关注
        // 点击头像
        adapter.setItemClickListener(new Tiktok3Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_attention:
                        if (UserManager.isLoggedIn()) {
                            if (trendList != null && trendList.size() > 0) {
                                Trend trend = trendList.get(position);
                                if (trend != null) {
                                    currentUserInfo = trend.getUser_info();
                                    if (currentUserInfo != null) {
                                        // A user already followed gets a confirmation first;
                                        // otherwise the follow is sent at once. Either way,
                                        // onQuitSuccess flips the flag.
                                        if (currentUserInfo.isFollowed()) {
                                            showUnfollowDialog(currentUserInfo.getId());
                                        } else {
                                            presenter.setFollow(currentUserInfo.getId(), true);
                                        }
                                    }
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(PlayerActivity.this));
                        }
                        break;
                    case R.id.img_head:
                        if (trendList != null && trendList.size() > 0) {
                            Trend trend = trendList.get(position);
                            if (trend == null) {
                                return;
                            }

                            currentUserInfo = trend.getUser_info();
                            if (currentUserInfo == null) {
                                return;
                            }

                            // The certification type picks the profile page: 1 opens the personal
                            // merchant page, and 2 opens the merchant home when merchant info has
                            // a positive id, else the user page. 99 opens the user page. Any other
                            // value does nothing.
                            if (currentUserInfo.getCertification_type() == 1) {
                                startActivity(PersonalMerchantActivity.createIntent(PlayerActivity.this, currentUserInfo.getId()));
                            } else if (currentUserInfo.getCertification_type() == 2) {
                                MerchantInfo merchantInfo = currentUserInfo.getMerchant_info();
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    startActivity(MerchantHomeActivity.createIntent(PlayerActivity.this, currentUserInfo.getId()));
                                } else {
                                    startActivity(UserInfoActivity.newIntent(PlayerActivity.this, currentUserInfo.getId()));
                                }
                            } else if (currentUserInfo.getCertification_type() == 99) {
                                // 个人
                                startActivity(UserInfoActivity.newIntent(PlayerActivity.this, currentUserInfo.getId()));
                            }
                        }
                        break;
                }
            }
        });

        adapter.setVideoActionListener(new Tiktok3Adapter.OnVideoActionListener() {

            @Override
            public void onBottomProgress(ControlWrapper controlWrapper, int duration, int progress) {

            }

            // Keeps the page's control wrapper and bars for the seek-bar listener and hideHandler,
            // hides the bars and shows the seek overlay. The raw progress set first is replaced by
            // the scaled value when the duration is positive.
            @Override
            public void onVideoTouch(View topBar, View bottomBar, MotionEvent event,
                                     ControlWrapper controlWrapper, int duration, int progress) {
                PlayerActivity.this.controlWrapper = controlWrapper;
                PlayerActivity.this.topBar = topBar;
                PlayerActivity.this.bottomBar = bottomBar;
                videoDuration = duration;

                if (seekBar != null) {
                    seekBar.setVisibility(View.VISIBLE);
                    txtTime.setVisibility(View.VISIBLE);
                    seekBar.setProgress(progress);
                    PlayerActivity.this.topBar.setVisibility(View.GONE);
                    PlayerActivity.this.bottomBar.setVisibility(View.GONE);
                    if (duration > 0) {
                        // Scales milliseconds to the bar's range. For example, progress 30000 with
                        // duration 120000 and max 100 gives 25.
                        int realPosition = (int)(progress*1.0/duration*seekBar.getMax());
                        seekBar.setProgress(realPosition);
                        txtTime.setText(formatTime(progress) + " / " + formatTime(duration));
                    }

                    // Arms hideHandler, so the next finger lift schedules the overlay to hide.
                    seeking = true;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 实时更新时间
                int timeProgress = (int)(progress*1.0*videoDuration/seekBar.getMax());
                txtTime.setText(formatTime(timeProgress) + " / " + formatTime(videoDuration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动
                seeking = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 完成拖动
                seekBar.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);

                if (PlayerActivity.this.topBar != null) {
                    PlayerActivity.this.topBar.setVisibility(View.VISIBLE);
                }

                if (PlayerActivity.this.bottomBar != null) {
                    PlayerActivity.this.bottomBar.setVisibility(View.VISIBLE);
                }

                if (PlayerActivity.this.controlWrapper != null) {
                    // Maps the bar back to milliseconds. For example, 50 of 100 with duration
                    // 120000 seeks to 60000.
                    long pos = videoDuration * seekBar.getProgress() / seekBar.getMax();
                    PlayerActivity.this.controlWrapper.seekTo((int) pos);
                    // After the seek, progress updates restart, the controls are set to fade and
                    // playback resumes.
                    PlayerActivity.this.controlWrapper.startProgress();
                    PlayerActivity.this.controlWrapper.startFadeOut();
                    PlayerActivity.this.controlWrapper.start();
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rl_praise, R.id.rl_collect, R.id.rl_message,
            R.id.txt_send, R.id.img_share, R.id.txt_comment})
    public void onClick(View view) {
        // Every action reads the trend at currentPosition, the page that holds the player.
        Trend trend = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                if (trendList != null && trendList.size() > 0) {
                    trend = trendList.get(currentPosition);
                    if (trend != null) {
                        showShareDialog(trend, 4);

                    }
                }
                break;
            case R.id.rl_praise:
                if (UserManager.isLoggedIn()) {
                    if (trendList != null && trendList.size() > 0) {
                        trend = trendList.get(currentPosition);
                        if (trend != null) {
                            // Records which counter onJoinSuccess must flip. The second argument
                            // is 2 when the trend is already praised and 1 otherwise.
                            actionType = 1;
                            if (trend.isPraised()) {
                                presenter.operateTrend(actionType, 2, trend.getId());
                            } else {
                                presenter.operateTrend(actionType, 1, trend.getId());
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.rl_collect:
                if (UserManager.isLoggedIn()) {
                    if (trendList != null && trendList.size() > 0) {
                        trend = trendList.get(currentPosition);
                        if (trend != null) {
                            actionType = 2;
                            if (trend.isCollect()) {
                                presenter.operateTrend(actionType, 2, trend.getId());
                            } else {
                                presenter.operateTrend(actionType, 1, trend.getId());
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.rl_message:
                if (UserManager.isLoggedIn()) {
                    if (trendList != null && trendList.size() > 0) {
                        trend = trendList.get(currentPosition);
                        if (trend != null) {
                            showCommentDialog(trend.getId(), commentCount);
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.txt_comment:
                if (UserManager.isLoggedIn()) {
                    // Opening the keyboard fires the keyboard listener, which reveals and raises
                    // the input bar.
                    AppUtils.showKeyboard(this, editComment);
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.txt_send:
                // Same path as the editor action in initCommentInput.
                String content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AppUtils.showToast("请输入评论内容");
                    return;
                }

                AppUtils.hideKeyboardForViews(this, commentViews);
                if (trendList != null && trendList.size() > 0) {
                    trend = trendList.get(currentPosition);
                    if (trend != null) {
                        presenter.publishMoments(trend.getId(), content);
                    }
                }
                break;
        }
    }

    /**
     * 1 for praise and 2 for collect; it is set just before the request and read in onJoinSuccess.
     */
    private int actionType;
    @Override
    public void onJoinSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            Trend trend;
            if (trendList != null && trendList.size() > 0) {
                if (trendList.size() > mViewPager.getCurrentItem()) {
                    trend = trendList.get(mViewPager.getCurrentItem());
                    if (trend != null) {
                        if (actionType == 1) {
                            int num = trend.getPraise_num();
                            if (trend.isPraised()) {
                                num--;
                                trend.setPraised(false);
                                imgPraise.setImageResource(R.drawable.icon_praise_video_unselected);
                            } else {
                                num++;
                                trend.setPraised(true);
                                imgPraise.setImageResource(R.drawable.icon_praise_video_selected);
                            }
                            trend.setPraise_num(num);
                            txtPraiseNum.setText(num + "");
                        } else if (actionType == 2) {
                            int num = trend.getCollect_num();
                            if (trend.isCollect()) {
                                num--;
                                trend.setCollect(false);
                                imgCollect.setImageResource(R.drawable.icon_collect_video_unselected);
                            } else {
                                num++;
                                trend.setCollect(true);
                                imgCollect.setImageResource(R.drawable.icon_collect_video_selected);
                            }
                            trend.setCollect_num(num);
                            txtCollectNum.setText(num + "");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected MomentsPresenter createPresenter() {
        return new MomentsPresenter(this);
    }

    /**
     * On success, flips currentUserInfo's followed flag. It then rebinds the current page with
     * that object as the payload, so the adapter can update just the follow state.
     */
    @Override
    public void onQuitSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            if (currentUserInfo != null) {
                // 更新状态
                if (currentUserInfo.isFollowed()) {
                    currentUserInfo.setFollowed(false);
                } else {
                    currentUserInfo.setFollowed(true);
                }
                adapter.notifyItemChanged(currentPosition, currentUserInfo);
            }
        }
    }

    /**
     * On success, clears the input, restores the hint and adds one to the shown comment count.
     */
    @Override
    public void onInviteSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("评论成功");
            editComment.setHint("快来发表您的评论吧～");
            editComment.setText("");
            commentCount++;
            txtMessageNum.setText(String.valueOf(commentCount));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity's layout after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog = null;
        }

        if (followDialog != null) {
            followDialog.dismiss();
            followDialog = null;
        }

        // Clears pending preload work, calls isCacheAvailable and releases the shared player.
        proxyCacheManager.clearPreloadTasks();
        VideoCacheManager.isCacheAvailable(this);
        videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player follows the activity: paused here and resumed in onResume.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }
}
