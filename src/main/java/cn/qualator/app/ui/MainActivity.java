/*
 * Hosts four tab pages in a non-scrolling pager behind a five-slot segment bar, with the mall
 * fragment inside a hideable bottom sheet. Slots map to pages by skipping the publish slot: 0 and
 * 1 stay, 3 and 4 become pages 2 and 3. A broadcast carrying a PublishVideoInfo starts the chain
 * onOssLoaded, the OssUploader upload, presenter.publishPost, onAdBound and showPublished, with
 * progress drawn in one of two static containers. In onDestroy the sheet behavior is always
 * dropped, and each container only if this instance created it.
 */
package cn.qualator.app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.OssUploader;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PublishDialog;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PublishVideoInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.bean.TabConfig;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.event.PublishTopicTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback.StartupView;
import cn.qualator.app.ui.group.fragment.GroupFragment;
import cn.qualator.app.ui.home.fragment.HomeFragment;
import cn.qualator.app.ui.mall.fragment.MallFragment;
import cn.qualator.app.ui.message.fragment.MessageFragment;
import cn.qualator.app.ui.mine.fragment.MineFragment;
import cn.qualator.app.ui.order.presenter.MainPresenter;
import cn.qualator.app.widget.NoScrollViewPager;
import cn.qualator.app.widget.home.SegmentBar;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The main shell: bottom tabs Home 0, Group 1, the publish button 2, Message 3 and Mine 4 (the
 * "index" extra uses these numbers), and a bottom sheet that expandBottomSheet opens. While it lives it
 * uploads the video trends PublishTrendActivity hands over and publishes them.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements StartupView {

    /**
     * Slot extra read in initView and onNewIntent; its values follow the segment bar's five slots,
     * not the pager's four pages.
     */
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_ATTENTION = "attention";
    /**
     * Slot of the publish button, which has no page; each slot above it is one more than its page
     * number.
     */
    private static final int TAB_PUBLISH = 2;

    /** Upload progress views that other screens show while a post is uploading. */
    public static ViewGroup topicProgressContainer;
    /**
     * Created in initView with this activity as context; null before that and after the creating
     * instance is destroyed.
     */
    public static ViewGroup videoProgressContainer;
    /** The update package that AboutActivity downloads. */
    public static File apkFile;
    /**
     * Shared download state that this class only declares; nothing here sets or resets it.
     */
    public static long apkTotalLength;
    public static long apkFileLength;

    /**
     * Static so expandBottomSheet can reach it from any screen; it is null outside this activity's
     * life.
     */
    private static BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    NoScrollViewPager mVpContent;
    SegmentBar mSegmentBar;
    RoundTextView txtMessageCount;
    LinearLayout bottomSheet;
    LinearLayout llBottomTab;
    View viewSpace;
    ImageView imgPublish;
    ImageView imgTabHome;
    ImageView imgTabGroup;
    ImageView imgTabMessage;
    ImageView imgTabMine;
    TextView txtTabHome;
    TextView txtTabGroup;
    TextView txtTabMessage;
    TextView txtTabMine;
    ImageView imgAnimation;

    /**
     * Pages in pager order: Home, Group, Message, Mine; the publish slot has no entry here.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private GroupFragment groupFragment;
    /**
     * Lives in the bottom sheet, not in the pager.
     */
    private MallFragment mallFragment;
    /** The video upload in progress; signing out cancels it. */
    private OSSAsyncTask uploadTask;

    /** PublishTrendActivity's "publish_video_action" and SettingActivity's sign-out "publish_video". */
    private final BroadcastReceiver publishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender's PublishVideoInfo goes straight to the presenter, whose answer comes
            // back in onOssLoaded.
            if ("publish_video_action".equals(intent.getAction())) {
                presenter.loadOssConfig((PublishVideoInfo) intent.getSerializableExtra("publishVideoInfo"));
            } else if (intent.getBooleanExtra("publishVideoCancel", false) && uploadTask != null) {
                uploadTask.cancel();
                // Nulling uploadTask also makes the upload callbacks return early if they still
                // fire after the cancel.
                uploadTask = null;
                // Both containers are cleared because the cancelled upload may have drawn into
                // either one.
                videoProgressContainer.removeAllViews();
                topicProgressContainer.removeAllViews();
            }
        }
    };

    /**
     * start, startWithTab, launch and startAtTab all build the same intent; the last three only
     * forward here.
     */
    public static void start(Context context, int index) {
        context.startActivity(newIntent(context, index));
    }

    public static void startWithTab(Context context, int index) {
        start(context, index);
    }

    public static void launch(Context context, int index) {
        start(context, index);
    }

    public static void startAtTab(Context context, int index) {
        start(context, index);
    }

    /**
     * Adds the flag that openAttention reads to switch the Group page to its first sub-tab.
     */
    public static void startWithAttention(Context context, int index, boolean attention) {
        Intent intent = newIntent(context, index);
        intent.putExtra(EXTRA_ATTENTION, attention);
        context.startActivity(intent);
    }

    /**
     * Does nothing before initView has run or after onDestroy, when the behavior is null.
     */
    public static void expandBottomSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, so its extras arrive through
        // onNewIntent rather than a fresh initView.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A context that is not an activity, such as the application, has no task to start into,
        // so NEW_TASK is required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        groupFragment = new GroupFragment();
        MessageFragment messageFragment = new MessageFragment();
        // The Message page reports its unread total back through showUnreadCount.
        messageFragment.setUnreadListener(this::showUnreadCount);
        fragments.add(new HomeFragment());
        fragments.add(groupFragment);
        fragments.add(messageFragment);
        fragments.add(new MineFragment());
        // A limit equal to the page count keeps all four pages alive, so switching tabs never
        // recreates them.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; the others
        // stay at most started.
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Every slot pick, the publish slot included, goes through selectTab.
        mSegmentBar.setOnSegmentSelectedListener(this::selectTab);
        // Stored in the static field before the state is set, so expandBottomSheet works as soon
        // as initView has run.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        // Starts hidden; setHideable(true) must come first, since a sheet that is not hideable
        // cannot be put in the hidden state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                // The space view is visible whenever the sheet is not hidden, so a tap on it,
                // handled in onClick, can close the sheet.
                viewSpace.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
                // the mall offers its newcomer coupons when it opens and closes its dialogs when it hides
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // mallFragment is assigned further down; the callback runs only on later state
                    // changes, by which time the field is set.
                    mallFragment.refreshCoupons();
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mallFragment.reset();
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
            }
        });
        // the mall sits in the bottom sheet; its own close button hides the sheet again
        mallFragment = new MallFragment();
        // Only onReset does work: it hides the sheet, and the hidden state in turn calls
        // mallFragment.reset through the callback above.
        mallFragment.setToolbarListener(new ToggleListener() {
            @Override
            public void onToggled(boolean selected) {
            }

            @Override
            public void onReset() {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // The mall is put into the sheet's container here, while the sheet is still hidden.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_bottom_sheet, mallFragment).commit();
        // Stays hidden until showUnreadCount gets a positive count.
        txtMessageCount.setVisibility(View.GONE);
        videoProgressContainer = new FrameLayout(this);
        topicProgressContainer = new FrameLayout(this);
        // Match-parent width and wrap-content height, so a screen that adds a container gets a
        // full-width row.
        videoProgressContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topicProgressContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        IntentFilter filter = new IntentFilter("publish_video_action");
        filter.addAction("publish_video");
        // From API 33 the receiver is registered with the not-exported flag; on older versions
        // only senders holding the named permission can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(publishReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(publishReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // A missing extra selects slot 0, Home.
        mSegmentBar.setSelectedIndex(getIntent().getIntExtra(EXTRA_INDEX, 0));
        openAttention(getIntent());
    }

    /** startWithAttention: the Group tab opens on its follow (关注) sub-tab once its view exists. */
    private void openAttention(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_ATTENTION, false)) {
            // Posting to the pager's queue defers the call until after the current frame.
            mVpContent.post(() -> groupFragment.selectTab(0));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch.
        setIntent(intent);
        // An intent without the extra leaves the current tab alone rather than falling back to
        // Home.
        if (intent.hasExtra(EXTRA_INDEX)) {
            mSegmentBar.setSelectedIndex(intent.getIntExtra(EXTRA_INDEX, 0));
        }
        openAttention(intent);
    }

    /** Shows the page of a tab; the publish button (2) is no page. */
    private void selectTab(int index) {
        // The publish slot and out-of-range slots are ignored; the publish button itself opens
        // PublishDialog through onClick.
        if (index == TAB_PUBLISH || index < 0 || index > 4) {
            return;
        }
        // a visitor who picks Mine is sent to log in first, as the publish button does; the tab shown stays
        if (index == 4 && !AppUtils.checkLogin()) {
            // When checkLogin fails, the bar is set back to the slot of the page that is still
            // shown.
            int page = mVpContent.getCurrentItem();
            // Page to slot: pages 0 and 1 keep their number and pages 2 and 3 become slots 3 and
            // 4, so page 2, Message, gives slot 3.
            mSegmentBar.setSelectedIndex(page < TAB_PUBLISH ? page : page + 1);
            return;
        }
        // Slot to page: slot 3 gives page 2 and slot 4 gives page 3; slots 0 and 1 are unchanged.
        mVpContent.setCurrentItem(index < TAB_PUBLISH ? index : index - 1);
    }

    public int getCurrentTab() {
        // Returns the bar's slot, not the pager page, so Message is 3 here and 2 in the pager.
        return mSegmentBar.getSelectedIndex();
    }

    /** Total of unread messages and notices, shown on the Message tab. */
    public void showUnreadCount(int count) {
        txtMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count over 99 shows as 99+; zero or a negative count hides the badge but still sets
        // its text.
        txtMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_space:
                // A tap on the space view behind the sheet closes the sheet.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.rl_publish:
                // visitors are sent to log in first
                if (AppUtils.checkLogin()) {
                    UserBean user = UserManager.getUser();
                    // The user is read only after checkLogin passes, and their score and public
                    // tickets go to the dialog.
                    PublishDialog.create(this, user.getScore(), user.getPublic_tickets()).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the video with the STS answer, its progress shown in a row of the Group tab (or, for a
     * trend published from a topic, of TopicDetailsActivity), then publishes the trend with its URL.
     */
    @Override
    public void onOssLoaded(BaseResponse<List<OssConfig>> response, PublishVideoInfo info) {
        // A failed answer, null data or an empty list shows the server message and uploads
        // nothing.
        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
            AppUtils.showToast(response.getMsg());
            return;
        }
        // Only the first config in the list is used.
        OssConfig config = response.getData().get(0);
        // The uploader gets these credentials before each upload.
        OssUploader.init(config.getAccessKeyId(), config.getAccessKeySecret(), config.getToken());
        // publishType 1 draws into the topic container; any other value uses the video container.
        ViewGroup container = info.getPublishType() == 1 ? topicProgressContainer : videoProgressContainer;
        // Clearing first keeps one progress row per container, even if an earlier row is still
        // waiting to be removed.
        container.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.layout_publish_progress, container);
        // Looked up in the container just inflated into, so these views belong to this upload's
        // row.
        ProgressBar progress = container.findViewById(R.id.layout_vg_publish);
        View fail = container.findViewById(R.id.vg_published_fail);
        TextView tips = container.findViewById(R.id.tv_publish_tips);
        ImageView icon = container.findViewById(R.id.iv_published_icon);
        tips.setText("视频上传中");
        // 1: the progress rows are ready for GroupFragment and TopicDetailsActivity to show
        EventBus.getDefault().post(new PublishTopicTrendEven(1));
        // The returned task is kept so a cancel broadcast can stop it, and the callbacks test it
        // to tell a live upload from a cancelled one.
        uploadTask = OssUploader.uploadVideo(".mp4", info.getVideoFile(), new OssUploader.VideoCallback() {
            @Override
            public void onSuccess(String url) {
                // a cancelled upload publishes nothing
                if (uploadTask == null) return;
                // Cleared before publishing, so a late cancel broadcast finds no task and leaves
                // the row alone.
                uploadTask = null;
                info.setOssUrl(url);
                tips.setText("视频发布中");
                // An empty picture list is passed and the OSS URL serves as the video; the row's
                // views ride along so the presenter's answer, onAdBound, updates this same row.
                presenter.publishPost(info.isCommunity(), info.getPetSelectIdList(), info.getTopicIdList(), info.getContent(),
                        info.getSendCity(), info.getLongitude(), info.getLatitude(), new ArrayList<>(), url,
                        info.getOrderId(), info.getSyncCircle(), info.getContent(), progress, fail, tips, icon);
            }

            @Override
            public void onFailure(String msg) {
                if (uploadTask == null) return;
                uploadTask = null;
                // A failed upload ends the row in its failed state, and nothing is published.
                showPublished(false, "视频上传失败", progress, fail, tips, icon);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // The view updates are posted to the UI thread whichever thread reports the
                // progress.
                runOnUiThread(() -> {
                    // Math.max guards a zero total. For 3,000,000 of 12,000,000 bytes: 300,000,000
                    // / 12,000,000 = 25%. Multiplying by 100 before dividing keeps the long
                    // division from rounding every partial upload down to 0.
                    int percent = (int) (currentSize * 100 / Math.max(1, totalSize));
                    progress.setProgress(percent);
                    tips.setText("视频上传中 " + percent + "%");
                });
            }
        });
    }

    /** The publish result of the uploaded video trend, shown in its progress row. */
    @Override
    public void onAdBound(BaseResponse response, String title, View layoutVgPublish, View vgPublishedFail, TextView tvPublishTips, ImageView ivPublishedIcon) {
        // On success the row shows the title; on failure it shows the server message.
        showPublished(response.isSuccess(), response.isSuccess() ? "发布成功：" + title : response.getMsg(),
                layoutVgPublish, vgPublishedFail, tvPublishTips, ivPublishedIcon);
    }

    /** Shows the row's end state for a while, then takes the row away. */
    private void showPublished(boolean success, String tips, View layoutVgPublish, View vgPublishedFail, TextView tvPublishTips, ImageView ivPublishedIcon) {
        // The progress bar is hidden, and the fail view shows only when success is false.
        layoutVgPublish.setVisibility(View.GONE);
        vgPublishedFail.setVisibility(success ? View.GONE : View.VISIBLE);
        tvPublishTips.setText(tips);
        ivPublishedIcon.setImageResource(success ? R.drawable.icon_hook : R.drawable.icon_expand_fail_big);
        // The row is the tips view's parent, so only this row is removed, not the whole container.
        View row = (View) tvPublishTips.getParent();
        // After 3000 ms the row is removed unless something already detached it, such as clearing
        // the container for the next upload.
        row.postDelayed(() -> {
            if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        }, 3000);
    }

    /**
     * The remaining StartupView callbacks are empty; this screen uses none of their results.
     */
    @Override
    public void onUsersLoaded(BaseResponse<List<UserBean>> listBaseResponse) {
    }

    @Override
    public void onSplashLoaded(BaseResponse<List<SplashAd>> listBaseResponse) {
    }

    @Override
    public void onTabsLoaded(BaseResponse<List<TabConfig>> listBaseResponse) {
    }

    @Override
    public void onVersionLoaded(BaseResponse<List<VersionInfo>> listBaseResponse) {
    }

    @Override
    public void onStartupDone(BaseResponse baseResponse) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView.
        unregisterReceiver(publishReceiver);
        bottomSheetBehavior = null;
        // Each static container is cleared only if this instance made it, so a newer
        // MainActivity's containers survive the destroy of an older one.
        if (videoProgressContainer != null && videoProgressContainer.getContext() == this) {
            videoProgressContainer = null;
        }
        if (topicProgressContainer != null && topicProgressContainer.getContext() == this) {
            topicProgressContainer = null;
        }
    }
}
