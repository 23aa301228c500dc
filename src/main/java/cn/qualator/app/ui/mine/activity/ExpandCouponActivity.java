/*
 * Shows a coupon "expansion" task where the user picks a group, invites friends to help, and
 * watches an original coupon turn into a larger one. Each time the screen resumes with a logged-in
 * user, the presenter loads the task info. onExpandInfoLoaded then builds the helper list, starts
 * the countdown, and either restores the already selected group or opens a group picker whose
 * choice goes to presenter.selectGroup and ends in onInviteResult. Both paths finish in
 * refreshCouponViews, which reads the shared fields group, beforeCoupon, afterCoupon, userList and
 * inviteNum. The main button either leaves for another page or builds a share link, which the
 * presenter shortens before it is copied and shown.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;
import app.util.LoginNavigator;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.InviteUserDialog;
import cn.qualator.app.dialog.ShareDialog;
import cn.qualator.app.dialog.GroupSelectDialog;
import cn.qualator.app.model.bean.ExpandCoupon;
import cn.qualator.app.model.bean.ExpandCouponActivityInfo;
import cn.qualator.app.model.bean.ExpandCouponGroup;
import cn.qualator.app.model.bean.ExpandCouponInfo;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ExpandCouponPresenter;
import cn.qualator.app.ui.mvp.view.ExpandCouponView;
import cn.qualator.app.ui.mall.activity.ChannelActivity;
import cn.qualator.app.ui.mine.adapter.ExpandCouponUserAdapter;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.csdn.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 邀请好友
 */
public class ExpandCouponActivity extends BaseActivity<ExpandCouponPresenter> implements ExpandCouponView {

    /**
     * Views are bound by ButterKnife to ids in activity_expand_coupon, the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.ll_invite_user)
    LinearLayout ll_invite_user;
    @BindView(R.id.img_shadow)
    ImageView img_shadow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_item_expand_coupon)
    LinearLayout ll_item_expand_coupon;
    @BindView(R.id.rl_original_coupon)
    RelativeLayout rl_original_coupon;
    @BindView(R.id.img_original_used)
    ImageView img_original_used;
    @BindView(R.id.img_original_type)
    ImageView img_original_type;
    @BindView(R.id.txt_original_price)
    TextView txt_original_price;
    @BindView(R.id.txt_original_discount)
    TextView txt_original_discount;
    @BindView(R.id.rl_expand_coupon)
    RelativeLayout rl_expand_coupon;
    @BindView(R.id.img_helped)
    ImageView img_helped;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_expand_invite)
    TextView txt_expand_invite;
    @BindView(R.id.txt_expand_max)
    TextView txt_expand_max;
    @BindView(R.id.img_expand_type)
    ImageView img_expand_type;
    @BindView(R.id.txt_expand_rmb)
    TextView txt_expand_rmb;
    @BindView(R.id.txt_expand_price)
    TextView txt_expand_price;
    @BindView(R.id.txt_expand_discount)
    TextView txt_expand_discount;
    @BindView(R.id.txt_expand_name)
    TextView txt_expand_name;
    @BindView(R.id.img_expand_arrow)
    ImageView img_expand_arrow;
    @BindView(R.id.rl_success_coupon)
    RelativeLayout rl_success_coupon;
    @BindView(R.id.img_success_used)
    ImageView img_success_used;
    @BindView(R.id.img_success_type)
    ImageView img_success_type;
    @BindView(R.id.txt_success_rmb)
    TextView txt_success_rmb;
    @BindView(R.id.txt_success_price)
    TextView txt_success_price;
    @BindView(R.id.txt_success_discount)
    TextView txt_success_discount;
    @BindView(R.id.txt_success_name)
    TextView txt_success_name;
    @BindView(R.id.txt_countdown)
    RoundTextView txt_countdown;
    @BindView(R.id.img_success_bg)
    ImageView img_success_bg;

    /**
     * Shows userList as a horizontal row of helper avatars and empty slots.
     */
    private ExpandCouponUserAdapter userAdapter;
    /**
     * Dialogs are kept so onDestroy can dismiss any that are still open.
     */
    private Dialog inviteDialog, groupDialog, shareDialog;
    /**
     * activityId and ruleId come from the launch intent and go into every presenter request.
     * shareLink and shareContent are set by buildShareContent and later read when the short link
     * returns.
     */
    private String activityId, ruleId, shareContent, shareLink;
    /**
     * columnsPerPage is computed once in initView, inviteNum comes from the loaded activity info,
     * and groupId is the chosen group sent in selectGroup and in the share link.
     */
    private int columnsPerPage, inviteNum, groupId;
    /**
     * The running countdown; it is disposed before a new one starts and on destroy.
     */
    private Disposable countdownDisposable;
    /**
     * Real helpers first, followed by one empty ExpandCouponUser per remaining invite.
     */
    private List<ExpandCouponUser> userList;
    private ExpandCoupon beforeCoupon, afterCoupon;
    private ExpandCouponInfo couponInfo;
    private ExpandCouponGroup group;

    /**
     * The extra keys "activityId" and "ruleId" must match the ones initView reads back; either
     * value may be null if the caller passes null.
     */
    public static Intent newIntent(Context context, String activityId, String ruleId) {
        Intent intent = new Intent(context, ExpandCouponActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        return intent;
    }

    /**
     * The chosen group, groupId and the two coupons are stored here; the view refresh waits for
     * onInviteResult after presenter.selectGroup succeeds.
     */
    private void onGroupSelected(Dialog dialog, int groupId, ExpandCouponGroup group) {
        // A null group is ignored, so no request is sent and the fields keep their old values.
        if (group != null) {
            this.group = group;
            this.groupId = groupId;
            txt_expand_invite.setText(group.getGroupText());
            beforeCoupon = group.getBeforeCoupon();
            afterCoupon = group.getAfterCoupon();
            // The views are not refreshed here; they are refreshed when onInviteResult reports
            // success.
            presenter.selectGroup(activityId, ruleId, groupId);
        }
    }

    /**
     * Repaints the whole task from the shared fields. userList must be non-null and inviteNum must
     * lie between 1 and userList.size(), since the entry at inviteNum - 1 is read directly.
     */
    private void refreshCouponViews() {
        userAdapter.setNewData(userList);
        // This is the slot of the final required helper; for example, with 2 helpers and 3
        // remaining invites (5 entries) and inviteNum 5, entry 4, an empty placeholder, is shown.
        ExpandCouponUser user = userList.get(inviteNum - 1);
        // Entries with a non-positive userId count as empty slots and get the default avatar and
        // the "待助力" label.
        if (user != null && user.getUserId() > 0) {
            img_helped.setVisibility(View.VISIBLE);
            ImageLoader.load(this, user.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
            txt_nickname.setText(user.getNickname());
            txt_nickname.setTextColor(ContextCompat.getColor(this, R.color.color_14161A));
            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            img_helped.setVisibility(View.GONE);
            img_avatar.setImageResource(R.drawable.icon_expand_avatar);
            txt_nickname.setText("待助力");
            txt_nickname.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F8E));
            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The extra coupon card appears only when more invites are needed than avatar columns fit
        // on screen; for example, inviteNum 5 with columnsPerPage 4 shows it.
        if (inviteNum > columnsPerPage) {
            ll_item_expand_coupon.setVisibility(View.VISIBLE);
        } else {
            ll_item_expand_coupon.setVisibility(View.GONE);
        }
        // ll_coupon is forced visible on every refresh; state 2 below hides it again.
        ll_coupon.setVisibility(View.VISIBLE);
        if (beforeCoupon != null) {
            // Categories 1 to 3 pick an icon; any other value leaves whatever icon the view
            // already had.
            if (beforeCoupon.getCouponCategory() == 1) {
                img_original_type.setImageResource(R.drawable.icon_expand_coupon_type_1);
            } else if (beforeCoupon.getCouponCategory() == 2) {
                img_original_type.setImageResource(R.drawable.icon_expand_coupon_type_2);
            } else if (beforeCoupon.getCouponCategory() == 3) {
                img_original_type.setImageResource(R.drawable.icon_expand_coupon_type_3);
            }
            // A null value or threshold is formatted as 0, so the threshold line then reads "满" +
            // formatted 0 + "元可用".
            txt_original_price.setText(FormatUtils.formatPrice(beforeCoupon.getCouponValue() == null ?
                    0.0 : beforeCoupon.getCouponValue().floatValue()));
            txt_original_discount.setText("满" + FormatUtils.formatPrice(beforeCoupon.getCouponThreshold() == null ?
                    0.0 : beforeCoupon.getCouponThreshold().floatValue()) + "元可用");
        }
        // afterCoupon fills both the expand card and the success card, so either one can be shown
        // depending on the group state.
        if (afterCoupon != null) {
            if (afterCoupon.getCouponCategory() == 1) {
                img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_1);
                img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_1);
            } else if (afterCoupon.getCouponCategory() == 2) {
                img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_2);
                img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_2);
            } else if (afterCoupon.getCouponCategory() == 3) {
                img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_3);
                img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_3);
            }
            txt_expand_price.setText(FormatUtils.formatPrice(afterCoupon.getCouponValue() == null ?
                    0.0 : afterCoupon.getCouponValue().floatValue()));
            txt_expand_discount.setText("满" + FormatUtils.formatPrice(afterCoupon.getCouponThreshold() == null ?
                    0.0 : afterCoupon.getCouponThreshold().floatValue()) + "元可用");
            txt_expand_name.setText("最高可得");
            txt_success_price.setText(FormatUtils.formatPrice(afterCoupon.getCouponValue() == null ?
                    0.0 : afterCoupon.getCouponValue().floatValue()));
            txt_success_discount.setText("满" + FormatUtils.formatPrice(afterCoupon.getCouponThreshold() == null ?
                    0.0 : afterCoupon.getCouponThreshold().floatValue()) + "元可用");
        }
        // Only state 1 keeps the normal coupon layout; states 2 and 3 set the button to "去看其他活动",
        // which onClick turns into leaving for ChannelActivity. Any other state keeps the views
        // exactly as set above.
        if (group != null) {
            // Hidden first so that only state 2 shows the success card again.
            rl_success_coupon.setVisibility(View.GONE);
            if (group.getState() == 1) {
                if (couponInfo.getUsers() != null && couponInfo.getUsers().size() > 0) {
                    ll_invite_user.setVisibility(View.VISIBLE);
                } else {
                    ll_invite_user.setVisibility(View.GONE);
                }
                txt_expand_max.setText(group.getRatioText());
                // The ratio is truncated by intValue, so a ratio of 0.5 counts as 0 and hides the
                // text.
                if (group.getRatio() != null && group.getRatio().intValue() > 0) {
                    txt_expand_max.setVisibility(View.VISIBLE);
                } else {
                    txt_expand_max.setVisibility(View.GONE);
                }
            } else {
                // State 2 swaps the coupon pair for the single success card and hides both the
                // countdown and the ratio.
                if (group.getState() == 2) {
                    txt_countdown.setVisibility(View.GONE);
                    ll_invite_user.setVisibility(View.VISIBLE);
                    ll_coupon.setVisibility(View.GONE);
                    rl_success_coupon.setVisibility(View.VISIBLE);
                    txt_expand_max.setVisibility(View.GONE);
                    btn.setText("去看其他活动");
                    txt_success_name.setText(afterCoupon != null ? afterCoupon.getReceivedText() : null);
                    // A missing or already received coupon gets the success background and the
                    // "used" button. Otherwise the card is styled grey with the fail icons.
                    if (afterCoupon == null || afterCoupon.isReceived()) {
                        img_success_bg.setVisibility(View.VISIBLE);
                        img_success_used.setVisibility(View.VISIBLE);
                        rl_success_coupon.setBackgroundResource(R.drawable.icon_expand_success_big);
                    } else {
                        img_success_bg.setVisibility(View.GONE);
                        img_success_used.setVisibility(View.GONE);
                        rl_success_coupon.setBackgroundResource(R.drawable.icon_expand_fail_big);
                        if (afterCoupon.getCouponCategory() == 1) {
                            img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_1);
                        } else if (afterCoupon.getCouponCategory() == 2) {
                            img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_2);
                        } else if (afterCoupon.getCouponCategory() == 3) {
                            img_success_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_3);
                        }
                        txt_success_rmb.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                        txt_success_price.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                    }
                } else if (group.getState() == 3) {
                    txt_countdown.setVisibility(View.GONE);
                    ll_invite_user.setVisibility(View.VISIBLE);
                    txt_expand_max.setVisibility(View.GONE);
                    btn.setText("去看其他活动");
                    txt_expand_name.setText(afterCoupon.getReceivedText());
                    rl_expand_coupon.setBackgroundResource(R.drawable.icon_expand_coupon_fail);
                    if (afterCoupon.getCouponCategory() == 1) {
                        img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_1);
                    } else if (afterCoupon.getCouponCategory() == 2) {
                        img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_2);
                    } else if (afterCoupon.getCouponCategory() == 3) {
                        img_expand_type.setImageResource(R.drawable.icon_expand_coupon_type_fail_3);
                    }
                    txt_expand_rmb.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                    txt_expand_price.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                }
            }
        }
    }

    /**
     * The dialog is shown before the copy, and the clipboard gets shareContent, then "点击前往", then
     * the URL, as one plain-text clip.
     */
    private void copyShareLink(String url) {
        showShareDialog(url);
        // 拷贝链接
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, shareContent + "点击前往" + url);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Builds the query string from activityId, ruleId, groupId and the current user id, then wraps
     * it in a deep-link URL. The presenter is asked to shorten it with an expiry 30 days from now,
     * formatted as yyyy-MM-dd HH:mm:ss. The reply arrives in onShortLinkLoaded, which needs
     * shareLink and shareContent to be set here first.
     */
    private void buildShareContent() {
        shareLink = "aid=" + activityId;
        shareLink += "&arid=" + ruleId;
        shareLink += "&groupId=" + groupId;
        shareLink += "&shareUserId=" + UserManager.getUserId();
        shareLink = "https://d.petmall.example/s_g?path=petmall://d.petmall.example/inflate/share/coupon?" + shareLink;
        shareContent = "疯狂膨胀的优惠券正在向你招手！打开「萌爪社」，帮好友助力，可得大额膨胀神券。";
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DATE, 30);
        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        presenter.createShortLink(shareLink, shareContent, formatter.format(date));
    }

    /**
     * Passes the loaded helpers, or null when no info has loaded yet.
     */
    private void showInviteDialog() {
        inviteDialog = InviteUserDialog.builder(this, couponInfo != null ?
                couponInfo.getUsers() : null).show();
    }

    private void showShareDialog(String shareUrl) {
        shareDialog = ShareDialog.create(this, shareContent, shareUrl).show();
    }

    /**
     * A selection in the dialog calls onGroupSelected; the dialog stays open until onInviteResult
     * dismisses it on success.
     */
    private void showGroupDialog(List<ExpandCouponGroup> list) {
        groupDialog = GroupSelectDialog.builder(this, list)
                .setOnGroupSelectedListener(this::onGroupSelected)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_coupon;
    }

    /**
     * Only the first element of the data list is used. On success the empty layout is hidden; on
     * failure it covers the page with a message.
     */
    @Override
    public void onExpandInfoLoaded(BaseResponse<List<ExpandCouponInfo>> response) {
        if (response.isSuccess()) {
            txt_right_title.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
            List<ExpandCouponInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                couponInfo = list.get(0);
                if (couponInfo != null) {
                    ExpandCouponActivityInfo activityInfo = couponInfo.getActivityInfo();
                    // The same list instance is reused and cleared, so the adapter sees fresh
                    // contents on each reload.
                    if (userList == null) {
                        userList = new ArrayList<>();
                    }
                    userList.clear();
                    if (couponInfo.getUsers() != null) {
                        userList.addAll(couponInfo.getUsers());
                    }
                    // For example, 2 helpers plus remainInviteNum 3 gives 5 entries, with the last
                    // 3 empty.
                    for (int i = 0; i < activityInfo.getRemainInviteNum(); i++) {
                        userList.add(new ExpandCouponUser());
                    }
                    inviteNum = activityInfo.getInviteNum();
                    long second = activityInfo.getCountdownSecond();
                    // Restarts the timer with the server's value, replacing any countdown already
                    // running.
                    startCountdown(second);
                    // A group chosen earlier is restored from the first entry and drawn at once,
                    // without calling selectGroup again. Otherwise the user must pick a group
                    // before anything is drawn.
                    if (activityInfo.isSelected()) {
                        List<ExpandCouponGroup> groups = couponInfo.getGroups();
                        if (groups != null && groups.size() > 0) {
                            group = groups.get(0);
                            if (group != null) {
                                groupId = group.getGroupId();
                                txt_expand_invite.setText(group.getGroupText());
                                beforeCoupon = group.getBeforeCoupon();
                                afterCoupon = group.getAfterCoupon();
                                refreshCouponViews();
                            }
                        }
                    } else {
                        showGroupDialog(couponInfo.getGroups());
                    }
                }
            }
        } else {
            // Three known codes map to fixed messages, and any other code shows the server's own
            // message.
            if ("500201".equals(response.getCode())) {
                txt_content.setText("萌宝，活动准备中，敬请期待哦~");
            } else if ("500202".equals(response.getCode())) {
                // 活动未开始
                txt_content.setText("萌宝，活动未开始，请稍后再试哦~");
            } else if ("500203".equals(response.getCode())) {
                // 活动已结束
                txt_content.setText("萌宝，来晚一步，活动结束啦~");
            } else {
                txt_content.setText(response.getMsg());
            }
            txt_right_title.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
            // Making the empty layout clickable lets it consume taps, so they don't reach the
            // views beneath it.
            layout_empty.setClickable(true);
            layout_empty.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F7));
        }
    }

    @Override
    public void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response) {
        // If the request failed, the long shareLink is used instead of a short link.
        String shareUrl = shareLink;
        if (response.isSuccess()) {
            List<LinkTarget> list = response.getData();
            // A successful reply with no data or a null first entry ends here, and nothing is
            // shown or copied.
            if (list != null && list.size() > 0) {
                LinkTarget target = list.get(0);
                if (target != null) {
                    shareUrl = target.getShortLinkUrl();
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        copyShareLink(shareUrl);
    }

    @Override
    public void onInviteResult(BaseResponse response) {
        // On success the group picker closes and the views are drawn from the fields
        // onGroupSelected stored. On failure only a toast is shown, while those fields keep the
        // new selection.
        if (response.isSuccess()) {
            if (groupDialog != null) {
                groupDialog.dismiss();
            }
            refreshCouponViews();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected ExpandCouponPresenter createPresenter() {
        return new ExpandCouponPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Once scrolling stops, the right-edge shadow is shown only while the row can still scroll
        // right (direction 1).
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollHorizontally(1)) {
                        img_shadow.setVisibility(View.GONE);
                    } else {
                        img_shadow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.init(this);
        StatusBarUtil.fitTitleBar(this, flTitle);
        txt_right_title.setText("邀请记录");
        txt_right_title.setVisibility(View.VISIBLE);
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        // These must be read before onResume, which sends them in loadExpandInfo.
        activityId = getIntent().getStringExtra("activityId");
        ruleId = getIntent().getStringExtra("ruleId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 12, 0, 0, 12));
        userAdapter = new ExpandCouponUserAdapter(this);
        recyclerView.setAdapter(userAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Integer division counts how many 64dp columns fit after 82dp of margins; for example,
        // 1080px at density 3 gives (1080 - 246) / 192 = 4.
        columnsPerPage = (AppUtils.getScreenWidth(this) -
                AppUtils.dp2px(this, 82.0F)) / AppUtils.dp2px(this, 64.0F);
        img_empty.setImageResource(R.drawable.img_empty_1);
    }

    /**
     * Disposing first stops reloads from stacking timers. A non-positive value hides the text with
     * INVISIBLE, so its space in the layout is kept.
     */
    private void startCountdown(long second) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (second > 0) {
            txt_countdown.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.start(second, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long l) {
                    // The tick value counts up from the start, so the remaining time is second -
                    // l; for example, 3600 - 10 shows 3590 seconds formatted. Negative remainders
                    // are skipped.
                    if (second - l >= 0) {
                        txt_countdown.setText(FormatUtils.formatCountdown(second - l)
                                + " 后膨胀任务即将到期");
                    }
                }

                @Override
                public void onComplete() {
                    // 刷新信息
                    presenter.loadExpandInfo(activityId, ruleId);
                }
            });
        } else {
            txt_countdown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each protected action first passes the fast-click check, where a fast click simply returns.
     * A logged-in user then gets the action, and only a user who is not logged in falls through to
     * the login page.
     */
    @OnClick({R.id.btn, R.id.img_back, R.id.img_original_used, R.id.img_success_used,
            R.id.txt_right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                if (AppUtils.isNotFastClick()) {
                    if (UserManager.isLoggedIn()) {
                        // Any loaded group in a state other than 1 leaves for ChannelActivity and
                        // closes this screen. With no group or state 1, the share flow starts.
                        if (group != null && group.getState() != 1) {
                            startActivity(ChannelActivity.createIntent(this));
                            finish();
                        } else {
                            buildShareContent();
                        }
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.img_back:
                // If MainActivity is not in the stack, it is launched instead of finishing this
                // screen.
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.launch(this, 0);
                } else {
                    this.finish();
                }
                return;
            case R.id.img_original_used:
                if (AppUtils.isNotFastClick()) {
                    if (UserManager.isLoggedIn()) {
                        startActivity(CouponActivity.createCouponIntent(this));
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.img_success_used:
                if (AppUtils.isNotFastClick()) {
                    if (UserManager.isLoggedIn()) {
                        startActivity(CouponActivity.createCouponIntent(this));
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.txt_right_title:
                if (AppUtils.isNotFastClick()) {
                    if (UserManager.isLoggedIn()) {
                        showInviteDialog();
                        return;
                    }
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only through a break, that is, when the click passed the fast-click check but no
        // user is logged in.
        LoginNavigator.getInstance().toLogin(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing the timer prevents onComplete from calling the presenter after destroy, and
        // dismissing the dialogs keeps them from outliving the activity.
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (inviteDialog != null) {
            inviteDialog.dismiss();
            inviteDialog = null;
        }
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // When back is pressed and MainActivity is absent, it is launched first. The default
            // handling then still runs and closes this screen.
            if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                MainActivity.launch(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from login or sharing. No
        // request is made while the user is logged out.
        if (UserManager.isLoggedIn()) {
            presenter.loadExpandInfo(activityId, ruleId);
        }
    }
}
