/*
 * Shows one free-gift campaign, in which the user invites friends to help them claim a gift, with
 * an advert banner on top. Every onResume asks the presenter for the gift details and the banner.
 * The presenter answers through onGiftsLoaded, onBannersLoaded and onShortLinkLoaded, which fill
 * the views and cache the loaded gift in a field. That cached gift drives the click handlers, so
 * taps before the first successful load do nothing or open the dialog with no users. Sharing runs
 * as a chain: the button builds a long link, the presenter shortens it, and the reply opens the
 * share dialog and copies the link to the clipboard.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AdvertClickRouter;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.adapter.BulletinAdapter;
import cn.qualator.app.ui.mine.adapter.ExpandCouponUserAdapter;
import cn.qualator.app.ui.mvp.presenter.FreeGiftsPresenter;
import cn.qualator.app.ui.mvp.view.FreeGiftsView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.bakumon.library.view.BulletinView;

public class FreeGiftsDetailsActivity extends BaseActivity<FreeGiftsPresenter> implements FreeGiftsView {

    /**
     * Width in dp reserved at the right of the helper row; initView subtracts it from the screen
     * width before working out how many 64dp slots fit.
     */
    private static final int VIEW_RIGHT_WIDTH = 82;
    @BindView(R.id.layout_body)
    LinearLayout layout_body;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.txt_countdown)
    TextView txt_countdown;
    @BindView(R.id.txt_goods_desc)
    TextView txt_goods_desc;
    @BindView(R.id.txt_hint)
    TextView txt_hint;
    @BindView(R.id.img_helped)
    ImageView img_helped;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;
    @BindView(R.id.txt_invite_hint)
    TextView txt_invite_hint;
    @BindView(R.id.ll_invite_user)
    LinearLayout ll_invite_user;
    @BindView(R.id.ll_item_expand_coupon)
    LinearLayout ll_item_expand_coupon;
    @BindView(R.id.txt_rule)
    TextView txt_rule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_shadow)
    ImageView img_shadow;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.rl_roll)
    RelativeLayout rl_roll;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;

    /**
     * Id passed in by newIntent and read in initView; every details request uses it, including the
     * reload fired when the countdown ends.
     */
    private String giftInfoId;
    /**
     * Id of the loaded gift, copied from gift in onGiftsLoaded and put into the share link; it
     * stays null until the first successful load.
     */
    private String giftId;
    /**
     * Backing list for the horizontal adapter: the helpers who already assisted, followed by one
     * empty ExpandCouponUser per invite still needed, rebuilt on each load.
     */
    private List<ExpandCouponUser> inviteUsers = new ArrayList<>();
    /**
     * Users who already received the gift, fed to the scrolling bulletin; cleared and refilled on
     * each load.
     */
    private List<ExpandCouponUser> receiveUsers = new ArrayList<>();
    private ExpandCouponUserAdapter adapter;
    /**
     * How many helper slots fit across the screen; when the invite count is above it,
     * ll_item_expand_coupon is shown.
     */
    private int maxVisibleInvitees;
    private Dialog shareDialog;
    private Dialog assistanceDialog;
    /**
     * Last gift from a successful load; the click handlers test it for null because it is unset
     * until then.
     */
    private FreeGifts gift;
    /**
     * Long share link built by prepareShareContent; kept so onShortLinkLoaded can fall back to it
     * when shortening fails.
     */
    private String shareUrl;
    private String shareTitle;
    /**
     * Current countdown subscription; it is disposed before a new one starts and in onDestroy, so
     * only one ticks at a time.
     */
    private Disposable countdownDisposable;
    /**
     * Materials of the first banner group; OnBannerClick indexes into this list with the clicked
     * position.
     */
    private List<AdvertBannerInfo> bannerInfos;

    public static Intent newIntent(Context context, String giftInfoId) {
        Intent intent = new Intent(context, FreeGiftsDetailsActivity.class);
        intent.putExtra("giftInfoId", giftInfoId);
        return intent;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);
        // Read before onResume runs, so the first details request already has the id.
        giftInfoId = getIntent().getStringExtra("giftInfoId");
        recyclerView.setLayoutManager(new LinearLayoutManager(FreeGiftsDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 12, 0, 0, 12));
        adapter = new ExpandCouponUserAdapter(this);
        recyclerView.setAdapter(adapter);
        int screenWidth = AppUtils.getScreenWidth(this);
        int leftLimit = screenWidth - AppUtils.dp2px(this, VIEW_RIGHT_WIDTH);
        int childItemWidth = AppUtils.dp2px(this, 64);
        // Integer division drops any partial slot: for example, a leftLimit of 834px and an item
        // width of 192px give 4 slots.
        maxVisibleInvitees = leftLimit / childItemWidth;
        initBanner();
    }

    @Override
    public void initListener() {
        super.initListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The shadow is only updated once scrolling settles: it is hidden when the list
                // cannot scroll further right (direction 1) and shown while more items remain that
                // way.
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

    /**
     * Starts a countdown of time ms to the campaign end; a time of zero or less hides the label
     * but keeps its space (INVISIBLE) and starts nothing. When the timer completes, the details
     * are reloaded, and that reply calls back here with the new remaining time.
     */
    private void startCountdown(long time) {
        // A reload calls this method again, so the old timer must be disposed or two timers would
        // write to the same label.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (time > 0) {
            txt_countdown.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.start(time, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The shown value is time minus millisUntilFinished; the text is only updated
                    // when that difference is zero or more.
                    long time2show = time - millisUntilFinished;
                    if (time2show >= 0) {
                        txt_countdown.setText(FormatUtils.formatCountdown(time - millisUntilFinished) + " 后活动即将到期");
                    }
                }

                @Override
                public void onComplete() {
                    // Fetches the campaign again once the countdown runs out, so onGiftsLoaded
                    // redraws the page from the new response.
                    presenter.loadGiftDetails(giftInfoId);
                }
            });
        } else {
            txt_countdown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the banner once; its images arrive later through onBannersLoaded, and clicks are
     * routed through AdvertClickRouter using the same bannerInfos list.
     */
    private void initBanner() {
        banner.isAutoPlay(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that come before the banner data arrives, or while the list is empty, are
                // ignored.
                if (bannerInfos != null && bannerInfos.size() > 0) {
                    AdvertBannerInfo bannerInfo = bannerInfos.get(position);
                    if (bannerInfo != null) {
                        AdvertClickRouter.onAdvertClick(FreeGiftsDetailsActivity.this, bannerInfo);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_gifts_details;
    }

    @Override
    protected FreeGiftsPresenter createPresenter() {
        return new FreeGiftsPresenter(this);
    }

    @Override
    public void onBannersLoaded(BaseResponse<List<AdvertBanner>> response) {
        // Only the first banner group is used; a failed or empty response leaves the banner and
        // bannerInfos as they were.
        if (response.isSuccess()) {
            List<AdvertBanner> list = response.getData();
            if (list != null && list.size() > 0) {
                AdvertBanner banner = list.get(0);
                if (banner != null) {
                    bannerInfos = banner.getMaterials();
                    if (bannerInfos != null) {
                        // The delay grows with the number of pictures, 1000ms each: for example, 4
                        // materials give a 4000ms delay.
                        this.banner.setDelayTime(bannerInfos.size() * 1000);
                        this.banner.update(bannerInfos);
                    }
                }
            }
        }
    }

    @Override
    public void onGiftsLoaded(BaseResponse<List<FreeGifts>> response) {
        // On success the normal background is set and the empty view hidden first, so the state
        // checks below can still replace them with the white empty screen.
        if(response.isSuccess()) {
            layout_body.setBackgroundResource(R.drawable.bg_free_gifts_details);
            ll_empty.setVisibility(View.GONE);
            List<FreeGifts> list = response.getData();
            if(list != null && list.size() > 0) {
                gift = list.get(0);
                if (gift != null) {
                    // Activity states 0, 1 and 3 each show the empty overlay with their own
                    // message, but the method still goes on to fill the rest of the page; other
                    // states keep the background and hidden empty view set above.
                    if (gift.getActivityState() == 0) {
                        layout_body.setBackgroundColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.white));
                        ll_empty.setVisibility(View.VISIBLE);
                        txt_empty.setText("萌宝，活动准备中\n敬请期待哦~");
                    } else if (gift.getActivityState() == 1) {
                        layout_body.setBackgroundColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.white));
                        ll_empty.setVisibility(View.VISIBLE);
                        txt_empty.setText("萌宝，活动未开始，\n请稍后再试~");
                    } else if (gift.getActivityState() == 3) {
                        layout_body.setBackgroundColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.white));
                        ll_empty.setVisibility(View.VISIBLE);
                        txt_empty.setText("萌宝，来晚一步，\n活动结束啦~");
                    }
                    giftId = gift.getId();
                    // The rule link is only offered when the gift carries a rule URL; tapping
                    // txt_rule opens that URL.
                    if (TextUtils.isEmpty(gift.getRuleSkipUrl())) {
                        txt_rule.setVisibility(View.GONE);
                    } else {
                        txt_rule.setVisibility(View.VISIBLE);
                    }
                    receiveUsers.clear();
                    if (gift.getReceiveUserList() != null && gift.getReceiveUserList().size() > 0) {
                        receiveUsers.addAll(gift.getReceiveUserList());
                        rl_roll.setVisibility(View.VISIBLE);
                    } else {
                        rl_roll.setVisibility(View.GONE);
                    }
                    BulletinAdapter bulletinAdapter = new BulletinAdapter(this, receiveUsers);
                    bulletinView.setAdapter(bulletinAdapter);
                    // A single winner does not flip. With zero or several winners the bulletin
                    // starts flipping, though with zero, rl_roll has already been hidden.
                    if (receiveUsers.size() == 1) {
                        bulletinView.stopFlipping();
                    } else {
                        bulletinView.startFlipping();
                    }

                    // Restarts the end countdown with the remaining time from this response.
                    startCountdown(gift.getActivityEndCountDown());
                    ImageLoader.load(FreeGiftsDetailsActivity.this, gift.getGiftMainPicture(), img_goods, 0);
                    txt_goods_desc.setText(gift.getGiftName());

                    txt_hint.setText("好礼描述：\n" + gift.getGiftDesc());
                    // The invite hint is only replaced while invites are still needed; otherwise
                    // it keeps its earlier text, unless assistance state 2 overwrites it below.
                    if (gift.getNeedInviteNum() > 0) {
                        txt_invite_hint.setText("再邀请" + gift.getNeedInviteNum() + "个人 可免费领好礼");
                    }

                    inviteUsers.clear();
                    List<ExpandCouponUser> assistanceUsers = gift.getAssistanceUserList();
                    if (assistanceUsers != null && assistanceUsers.size() > 0) {
                        inviteUsers.addAll(assistanceUsers);
                    }
                    // Pads the list with empty users, one per invite still needed, so the adapter
                    // draws placeholder slots after the real helpers: for example, 2 helpers and 3
                    // needed give 5 items.
                    for (int i = 0; i < gift.getNeedInviteNum(); i++) {
                        inviteUsers.add(new ExpandCouponUser());
                    }
                    adapter.setNewData(inviteUsers);

                    // getInviteNum is used as a count into inviteUsers: it decides whether the
                    // expand row appears and which entry is featured below.
                    int visibleSize = gift.getInviteNum();
                    if (visibleSize > maxVisibleInvitees) {
                        ll_item_expand_coupon.setVisibility(View.VISIBLE);
                    } else {
                        ll_item_expand_coupon.setVisibility(View.GONE);
                    }

                    if (visibleSize > 0) {
                        // Features entry visibleSize - 1: with 2 helpers, 3 needed and an invite
                        // count of 2, this is index 1, the second helper. A user with a positive
                        // id is shown with avatar, name and bold dark text; otherwise the slot is
                        // drawn as pending, with the default avatar and grey normal text.
                        ExpandCouponUser user = inviteUsers.get(visibleSize - 1);
                        if (user != null && user.getUserId() > 0) {
                            img_helped.setVisibility(View.VISIBLE);
                            ImageLoader.load(FreeGiftsDetailsActivity.this, user.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
                            txt_nickname.setText(user.getNickname());
                            txt_nickname.setTextColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.color_14161A));
                            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            img_helped.setVisibility(View.GONE);
                            img_avatar.setImageResource(R.drawable.icon_expand_avatar);
                            txt_nickname.setText("待助力");
                            txt_nickname.setTextColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.color_7F7F8E));
                            txt_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }

                    // The button label is reset on each load and only changed for assistance state
                    // 2, where the gift is ready to claim.
                    btn.setText("邀好友助力");
                    // State 1 shows the helper row only if someone has helped; state 2 always
                    // shows it with a success message; state 3 covers the page with the server's
                    // message.
                    if (gift.getAssistanceState() == 1) {
                        if (assistanceUsers == null || assistanceUsers.size() <= 0) {
                            ll_invite_user.setVisibility(View.GONE);
                        } else {
                            ll_invite_user.setVisibility(View.VISIBLE);
                        }
                    } else if (gift.getAssistanceState() == 2) {
                        ll_invite_user.setVisibility(View.VISIBLE);
                        txt_invite_hint.setText("助力成功！快去领好礼吧！");
                        btn.setText("前往免费领");
                    } else if (gift.getAssistanceState() == 3) {
                        layout_body.setBackgroundColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.white));
                        ll_empty.setVisibility(View.VISIBLE);
                        txt_empty.setText(response.getMsg());
                    }
                }
            }
        }else {
            // A failed response shows the white empty screen with the server's message and leaves
            // the rest of the page as last drawn.
            layout_body.setBackgroundColor(ContextCompat.getColor(FreeGiftsDetailsActivity.this, R.color.white));
            ll_empty.setVisibility(View.VISIBLE);
            txt_empty.setText(response.getMsg());
        }
    }

    /**
     * One handler serves all tappable views; branches that pick a screen set intent, and the
     * shared startActivity at the end launches it. Branches that return early start nothing.
     */
    @OnClick({R.id.img_back, R.id.img_goods, R.id.txt_record,R.id.btn,R.id.txt_other_activity,R.id.txt_rule})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                // When isActivityExist reports no MainActivity, the back arrow starts it through
                // MainActivity.start with 0; otherwise this screen just finishes.
                if(!BaseActivity.isActivityExist("ui.MainActivity")){
                    MainActivity.start(FreeGiftsDetailsActivity.this,0);
                }else{
                    finish();
                }
                break;
            case R.id.txt_record:
                showAssistanceUsers();
                break;

            case R.id.img_goods:
                // The picture skip type chooses the target: 1 opens the integral screen, 2 opens
                // goods exchange for the point SPU, and 3 opens a pet or product details page by
                // product type. Product types other than 1 and 2 start nothing.
                if(AppUtils.isClickAllowed()) {
                    if (gift != null && gift.getPictureSkipType() == 1) {
                        intent = IntegralActivity.createIntent(this);
                    } else if (gift != null && gift.getPictureSkipType() == 2) {
                        intent = GoodsExchangeActivity.createIntent(this, gift.getPointSpuId());
                    } else if (gift != null && gift.getPictureSkipType() == 3) {
                        if (gift.getProductType() == 1) {
                            intent = PetDetailsActivity.newIntent(this, gift.getSpuId());
                        } else if (gift.getProductType() == 2) {
                            intent = ProductDetailsActivity.newIntent(this, gift.getSpuId());
                        } else {
                            return;
                        }
                    }
                }
                break;

            case R.id.btn:
                if(AppUtils.isClickAllowed()) {
                    // Logged-out users are sent to login. For assistance state 0 or 1 the share
                    // chain starts and no screen opens here; for state 2 the gift type picks
                    // coupon scanning or the integral screen; any other state, or no gift, does
                    // nothing.
                    if (UserManager.isLogin()) {
                        if (gift != null && (gift.getAssistanceState() == 0 || gift.getAssistanceState() == 1)) {
                            prepareShareContent();
                        } else if (gift != null && gift.getAssistanceState() == 2) {
                            if (gift.getGiftType() == 1) {
                                //优惠券
                                intent = ScanCouponActivity.createIntentWithGift(this, gift.getCouponInfoId(), gift.getId(), true);
                            } else if (gift.getGiftType() == 2) {
                                //积分
                                intent = IntegralActivity.createIntent(this);
                            }
                        } else {
                            return;
                        }

                    } else {
                        LoginNavigator.getInstance().toLogin(this);
                    }
                }
                break;

            case R.id.txt_other_activity:
                if(AppUtils.isClickAllowed()) {
                    // Opens the gift list and finishes this screen so it is not left underneath.
                    startActivity(FreeGiftsActivity.getStartIntent(this));
                    finish();
                }
                break;

            case R.id.txt_rule:
                if(AppUtils.isClickAllowed()) {
                    if (gift != null) {
                        String url = gift.getRuleSkipUrl();
                        AdvertClickRouter.openUrl(this, url);
                    }
                }
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Builds the long link from giftId and the current user's id, then asks the presenter to
     * shorten it with an expiry 30 days from now, formatted as yyyy-MM-dd HH:mm:ss. It must run
     * after a successful details load, since giftId is null before that. The result arrives in
     * onShortLinkLoaded.
     */
    private void prepareShareContent() {
        shareUrl = "giftId=" + giftId + "&shareUserId=" + UserManager.getUserId();
        shareUrl = "https://d.sharehub.example/s_g?path=sharehub://d.sharehub.example/free/gifts/share?" + shareUrl;
        shareTitle = "急！帮我点一下，你也可以到「集宠区」免费领好礼哦！";
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DATE, 30);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String failureTime = sdf.format(date);

        presenter.createShortLink(shareUrl, shareTitle, failureTime);
    }

    private void showShareDialog(String shareLink) {
        shareDialog = ShareDialog.create(this, shareTitle, shareLink).show();
    }

    /**
     * Uses the short URL when the response succeeds and the long shareUrl when it fails. A
     * successful response with no list, or with a null first item, returns without showing the
     * dialog or copying anything.
     */
    @Override
    public void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response) {
        String shareLink = shareUrl;
        if (response.isSuccess()) {
            List<LinkTarget> list = response.getData();
            if(list == null || list.size() <= 0)
                return;
            LinkTarget linkTarget = list.get(0);
            if(linkTarget == null)
                return;
            shareLink = linkTarget.getShortLinkUrl();
        }
        copyShareLink(shareLink);
    }

    /**
     * Opens the share dialog, then puts the title, a fixed prefix and the link on the clipboard as
     * plain text. The parameter shadows the shareUrl field, so the link onShortLinkLoaded chose is
     * the one copied, not necessarily the field.
     */
    private void copyShareLink(String shareUrl){
        showShareDialog(shareUrl);
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, shareTitle+"点击前往" + shareUrl) ;
        cmb.setPrimaryClip(clip);
    }

    /**
     * Opens the helper list dialog; if no gift has loaded yet, the dialog receives a null list.
     */
    private void showAssistanceUsers(){
        List<ExpandCouponUser> assistanceUsers = null;
        if(gift != null){
            assistanceUsers = gift.getAssistanceUserList();
        }
        assistanceDialog = InviteUserDialog.builder(this, assistanceUsers).show();
    }

    /**
     * Dismisses any open dialog so it is not left attached to the destroyed window. It also stops
     * the countdown, so its ticks and final reload do not reach this screen, and stops the
     * bulletin flipping.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if(assistanceDialog != null){
            assistanceDialog.dismiss();
            assistanceDialog = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if(bulletinView != null){
            bulletinView.stopFlipping();
        }
    }

    /**
     * Like the back arrow, the back key starts MainActivity when it is missing; unlike the arrow,
     * super.onKeyDown still runs afterwards, so the normal back handling happens as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(!BaseActivity.isActivityExist("ui.MainActivity")){
                MainActivity.start(FreeGiftsDetailsActivity.this,0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the details and the banner every time the screen returns to the foreground, so the
     * page is redrawn from fresh server responses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadGiftDetails(giftInfoId);
        presenter.loadAdvertBanner("ADappmflhldbbanner");
    }
}
