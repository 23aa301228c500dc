/*
 * Shows one team-buy (group purchase) offer for an activity SKU and leads the user through
 * starting, joining, sharing and ordering it. initView reads the ids from the intent, and initData
 * asks the presenter for the team details and the invite list. The presenter answers through the
 * TeamBuyStartView callbacks, which fill the views and store teamBuyDetails and remainingNum. The
 * click handler then acts on the button type from the last details load. Joining, an expired
 * countdown and a refresh result all reload the details. Sharing runs as a chain through
 * shareTeam, createShortLink, onShortLinkLoaded and copyShareText, and both order paths launch
 * through activityResultLauncher.
 */
package cn.qualator.app.ui.mall.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.CountdownTimer;
import app.util.AppUtils;
import app.util.FormatUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareTextDialogBuilder;
import cn.qualator.app.dialog.InviteConfirmDialogBuilder;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProductCart;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.model.bean.TeamBuyUserRoll;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;
import cn.qualator.app.ui.mall.adapter.TeamBuyInviteAdapter;
import cn.qualator.app.ui.mall.adapter.TeamBuyRollAdapter;
import cn.qualator.app.ui.mine.activity.OrderDetailsPetActivity;
import cn.qualator.app.ui.mvp.presenter.TeamBuyStartPresenter;
import cn.qualator.app.ui.mvp.view.TeamBuyStartView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.bakumon.library.view.BulletinView;

/**
 * MVP view for the team-buy page: the presenter does all loading, and each load ends in one of the
 * on...Loaded callbacks below, which run the rest of the page's logic.
 */
public class TeamBuyStartActivity extends BaseActivity<TeamBuyStartPresenter> implements TeamBuyStartView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right_1)
    ImageView img_right_1;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.ll_bulletin)
    LinearLayout ll_bulletin;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.txt_spu_title)
    TextView txt_spu_title;
    @BindView(R.id.txt_team_price)
    TextView txt_team_price;
    @BindView(R.id.txt_market_price)
    TextView txt_market_price;

    @BindView(R.id.txt_team_num)
    TextView txt_team_num;
    @BindView(R.id.txt_invite_num)
    TextView txt_invite_num;
    @BindView(R.id.inviteRecyclerView)
    RecyclerView inviteRecyclerView;

    @BindView(R.id.img_team_success)
    ImageView img_team_success;
    @BindView(R.id.rl_countdown)
    RelativeLayout rl_countdown;
    @BindView(R.id.txt_countdown_title)
    TextView txt_countdown_title;
    @BindView(R.id.txt_countdown)
    TextView txt_countdown;
    @BindView(R.id.txt_order_finish)
    TextView txt_order_finish;

    @BindView(R.id.ll_group_title)
    LinearLayout ll_group_title;
    @BindView(R.id.rl_group_title)
    RelativeLayout rl_group_title;
    @BindView(R.id.txt_team_confirm)
    TextView txt_team_confirm;

    /**
     * Holds one slot per team member; onTeamBuyDetailsLoaded pads it with empty TeamBuyUser
     * placeholders so every open seat is drawn.
     */
    private TeamBuyInviteAdapter inviteAdapter;

    /**
     * Ids read from the intent in initView, 0 when the extra is missing, and passed unchanged to
     * every presenter request.
     */
    private int activityId;
    private int activityRuleId;
    private int productType;
    private int skuId;

    /**
     * Team instance id from the intent, used for every details load; it is null when the extra is
     * absent.
     */
    private String teamWorkInfoId;
    /**
     * Id of the user who shared the link, present only when the page is opened via
     * createIntentWithUser; it is used only for button type 3 to load that user's info.
     */
    private String userId;

    /**
     * First item of the last successful details response; it stays null until then, and every
     * click path that needs it returns early while it is null.
     */
    private TeamBuyDetails teamBuyDetails;
    /**
     * Kept from the details load so the share dialog can show the product image.
     */
    private String skuImageUrl;
    /**
     * Built in shareTeam and read later by showShareDialog and copyShareText, so shareTeam must
     * run before either of them.
     */
    private String shareText;
    /**
     * Long share link; onShortLinkLoaded falls back to it when the short-link request fails.
     */
    private String shareLink;

    /**
     * Dialog references are kept only so that onDestroy can dismiss them.
     */
    private Dialog shareDialog;
    private Dialog confirmDialog;

    /**
     * Bulletin rows of two avatars each, reused across invite-list loads.
     */
    private List<TeamBuyUserRoll> rollList;

    /**
     * Number of open seats, computed in onTeamBuyDetailsLoaded and placed in the share text.
     */
    private int remainingNum;
    /**
     * The single running countdown; startCountdown disposes of the old one before it starts
     * another.
     */
    private Disposable countdownDisposable;

    /**
     * Info of the sharing user, the first item returned by loadUserInfo, shown in the join
     * confirmation dialog.
     */
    private UserBasicInfo userInfo;

    /**
     * The extra keys must match the ones initView reads. No userId is set, so a type 3 button
     * opened this way never loads the sharer or shows the confirm dialog.
     */
    public static Intent createIntent(Context context, int activityId, int activityRuleId, int productType, int skuId, String teamWorkInfoId) {
        Intent intent = new Intent(context, TeamBuyStartActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityRuleId", activityRuleId);
        intent.putExtra("productType", productType);
        intent.putExtra("skuId", skuId);
        intent.putExtra("teamWorkInfoId", teamWorkInfoId);
        return intent;
    }

    /**
     * Same extras as createIntent plus the sharer's userId, which lets a type 3 details load open
     * the join confirmation dialog.
     */
    public static Intent createIntentWithUser(Context context, int activityId, int activityRuleId, int productType, int skuId, String teamWorkInfoId, String userId) {
        Intent intent = new Intent(context, TeamBuyStartActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityRuleId", activityRuleId);
        intent.putExtra("productType", productType);
        intent.putExtra("skuId", skuId);
        intent.putExtra("teamWorkInfoId", teamWorkInfoId);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * Disposes of any earlier countdown first, so a details reload never leaves two timers writing
     * the same TextView. A non-positive time stops after that disposal and leaves the countdown
     * text as it was.
     */
    private void startCountdown(long times) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (times <= 0) {
            return;
        }
        countdownDisposable = CountdownTimer.start(times, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long millis) {
                // Shows times minus millis and skips negative values; for example, times 5000 and
                // millis 1000 formats 4000.
                if (times - millis >= 0) {
                    txt_countdown.setText(FormatUtils.formatCountdown(times - millis));
                }
            }

            @Override
            public void onComplete() {
                // When time runs out the details are reloaded, so the page re-renders for whatever
                // state the server now reports, which may start a new countdown.
                txt_countdown.setText("00:00:00");
                presenter.loadTeamBuyDetails(activityId, activityRuleId, productType, skuId, teamWorkInfoId);
            }
        });
    }

    /**
     * Registered as a field initializer so registration happens while the activity is constructed.
     * Both order paths launch through it, and an OK result from the order screen closes this page.
     */
    ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        TeamBuyStartActivity.this.finish();
                    }
                }
            });

    /**
     * Does nothing when the details are not loaded or the product type is neither 1 nor 2. Pet
     * orders are asynchronous: onPetDetailsLoaded finishes them.
     */
    private void placeOrder() {
        if (teamBuyDetails != null) {
            // 1: pet, 2: product
            if (teamBuyDetails.getProductType() == 1) {
                // Pet orders are submitted once the pet details have been loaded
                presenter.loadPetDetails(teamBuyDetails.getSpuId(), "" + activityId, "" + activityRuleId);
            } else if (teamBuyDetails.getProductType() == 2) {
                // Builds a one-item cart with quantity 1 from the loaded details. Price falls back
                // to 0 when the sale price is null, and the activity info carries the activity id
                // and activity price to the order screen.
                List<ProductCart> pcList = new ArrayList<>();
                ProductCart pc = new ProductCart();
                pc.setAddNum(1);
                pc.setSpuId(teamBuyDetails.getSpuId());
                pc.setSpuName(teamBuyDetails.getSpuName());
                pc.setSkuId(teamBuyDetails.getSkuId());
                pc.setSkuImageUrl(teamBuyDetails.getSkuImage());
                pc.setSkuName(teamBuyDetails.getSkuName());
                pc.setPrice(teamBuyDetails.getSkuSalePrice() == null ? 0 : teamBuyDetails.getSkuSalePrice().floatValue());
                pc.setStock(teamBuyDetails.getActivitySkuStock());

                ProductActivityInfo info = new ProductActivityInfo();
                info.setActivityId(activityId);
                info.setActivityPrice(teamBuyDetails.getActivityPrice());

                pc.setActivityInfo(info);

                pcList.add(pc);

                Intent intent = ProductSubmitOrderActivity.newIntent(TeamBuyStartActivity.this, pcList, false, activityId + "", activityRuleId + "");
                activityResultLauncher.launch(intent);
            }
        }
    }

    @Override
    protected TeamBuyStartPresenter createPresenter() {
        return new TeamBuyStartPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_buy_start;
    }

    @Override
    public void initView() {
        super.initView();
        // Page title reading "limited-time group buy".
        txtTitle.setText("限时团购");

        // getIntExtra gives 0 for a missing id, and that 0 is then sent in the requests.
        activityId = getIntent().getIntExtra("activityId", 0);
        activityRuleId = getIntent().getIntExtra("activityRuleId", 0);
        productType = getIntent().getIntExtra("productType", 0);
        skuId = getIntent().getIntExtra("skuId", 0);
        teamWorkInfoId = getIntent().getStringExtra("teamWorkInfoId");
        userId = getIntent().getStringExtra("userId");

        inviteRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        inviteRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(
                this,
                8,
                8,
                0,
                0,
                0));
        // The adapter is created empty here; onTeamBuyDetailsLoaded supplies its data through
        // setNewData.
        inviteAdapter = new TeamBuyInviteAdapter(TeamBuyStartActivity.this);
        inviteRecyclerView.setAdapter(inviteAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Two independent requests whose answers can arrive in either order; they update different
        // views. Both use the ids initView stored, so initView must have run first.
        presenter.loadTeamBuyDetails(activityId, activityRuleId, productType, skuId, teamWorkInfoId);
        presenter.loadInviteUsers(activityId, activityRuleId, productType, skuId);
    }

    @OnClick({R.id.img_back, R.id.img_goods, R.id.txt_team_confirm})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                // When the main screen is not in the stack, it is started and this page is left
                // open instead of finishing.
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(TeamBuyStartActivity.this, 0);
                    return;
                }
                finish();
                break;
            case R.id.img_goods:
                // The tap is ignored when it comes too quickly after the previous one.
                if (!AppUtils.isNotFastClick()) {
                    return;
                }
                if (teamBuyDetails == null) {
                    return;
                }
                // Opens the pet or product detail page by product type; any other type does
                // nothing.
                if (teamBuyDetails.getProductType() == 1) {
                    intent = PetDetailsActivity.newIntent(TeamBuyStartActivity.this, teamBuyDetails.getSpuId(), 0, "", "", "", teamBuyDetails.getSkuId() + "");
                } else if (teamBuyDetails.getProductType() == 2) {
                    intent = ProductDetailsActivity.newIntent(TeamBuyStartActivity.this, teamBuyDetails.getSpuId(), 0, "", "", "", teamBuyDetails.getSkuId() + "");
                } else {
                    return;
                }
                startActivity(intent);
                break;
            case R.id.txt_team_confirm:
                if (!AppUtils.isNotFastClick()) {
                    return;
                }
                // Login is checked before the details, so a logged-out user is always sent to
                // login first.
                if (!UserManager.isLogin()) {
                    LoginNavigator.getInstance().startLogin(TeamBuyStartActivity.this);
                    return;
                }
                if (teamBuyDetails == null) {
                    return;
                }
                // Dispatch follows the button type from the last details load. 1 passes no team
                // id, 3 joins the loaded team, 2 shares, 4 orders, 5 opens the team-buy list and
                // closes this page, and 6 opens the order by sub-order number. Any other type,
                // such as 8 or 9, does nothing.
                if (teamBuyDetails.getButtonType() == 1) {
                    presenter.joinTeam(activityId, activityRuleId, productType, skuId, null);
                } else if (teamBuyDetails.getButtonType() == 2) {
                    shareTeam();
                } else if (teamBuyDetails.getButtonType() == 3) {
                    presenter.joinTeam(activityId, activityRuleId, productType, skuId, teamBuyDetails.getTeamWorkInfoId());
                } else if (teamBuyDetails.getButtonType() == 4) {
                    placeOrder();
                } else if (teamBuyDetails.getButtonType() == 5) {
                    startActivity(TeamBuyListActivity.createIntent(TeamBuyStartActivity.this));
                    finish();
                } else if (teamBuyDetails.getButtonType() == 6) {
                    if (teamBuyDetails.getProductType() == 1) {
                        intent = OrderDetailsPetActivity.newIntent(TeamBuyStartActivity.this, teamBuyDetails.getSubOrderNo());
                    } else if (teamBuyDetails.getProductType() == 2) {
                        intent = OrderDetailsProductActivity.newIntent(TeamBuyStartActivity.this, teamBuyDetails.getSubOrderNo());
                    } else {
                        return;
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * On success the details are reloaded so the button type and state follow the server; on
     * failure the server message is shown as a toast.
     */
    @Override
    public void onRefreshResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            presenter.loadTeamBuyDetails(activityId, activityRuleId, productType, skuId, teamWorkInfoId);
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    /**
     * Only the first user in the list is used. A failed or empty response shows no dialog.
     */
    @Override
    public void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response) {
        if (response.isSuccess()) {
            List<UserBasicInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                userInfo = list.get(0);
                showConfirmDialog();
            }
        }
    }

    /**
     * Rebuilds the bulletin adapter and restarts flipping on every successful load. A failed load
     * leaves the bulletin untouched.
     */
    @Override
    public void onInviteUsersLoaded(BaseResponse<List<TeamBuyUser>> response) {
        if (response.isSuccess()) {
            List<TeamBuyUser> list = response.getData();
            ll_bulletin.setVisibility(View.VISIBLE);
            if (rollList == null) {
                rollList = new ArrayList<>();
            }
            if (list != null && list.size() > 0) {
                // Pairs the users into rows; for example, 5 users give rows (0,1), (2,3) and (4,
                // blank), which is 3 rows.
                rollList.clear();
                // Each bulletin row shows two avatars
                for (int i = 0; i < list.size(); i += 2) {
                    TeamBuyUserRoll roll = new TeamBuyUserRoll();
                    roll.setAvatar_url_1(list.get(i).getAvatarUrl());
                    if (i + 1 < list.size()) {
                        roll.setAvatar_url_2(list.get(i + 1).getAvatarUrl());
                    } else {
                        roll.setAvatar_url_2("");
                    }
                    rollList.add(roll);
                }
            } else {
                // With no users the same blank row object is added twice, so the bulletin still
                // has two rows to flip between.
                TeamBuyUserRoll roll = new TeamBuyUserRoll();
                roll.setAvatar_url_1("");
                roll.setAvatar_url_2("");
                rollList.add(roll);
                rollList.add(roll);
            }
            TeamBuyRollAdapter rollAdapter = new TeamBuyRollAdapter(TeamBuyStartActivity.this, rollList);
            bulletinView.setAdapter(rollAdapter);
            bulletinView.startFlipping();
        }
    }

    /**
     * Called from the confirm dialog and joins the loaded team by its id. The dialog argument is
     * not used, and the call is skipped while the details are null.
     */
    private void onConfirmInvite(Dialog dialog) {
        if (teamBuyDetails != null) {
            presenter.joinTeam(activityId, activityRuleId, productType, skuId, teamBuyDetails.getTeamWorkInfoId());
        }
    }

    /**
     * Shows the share dialog with the link and copies the share text, then "点击前往" ("tap to go")
     * and a newline, then the link to the clipboard. It depends on shareText having been set by
     * shareTeam.
     */
    private void copyShareText(String text) {
        showShareDialog(text);
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, shareText + "点击前往\n" + text));
    }

    /**
     * Needs the logged-in user's info and does nothing without it. The link query carries the page
     * ids, the loaded team id and the current user's id, which is the userId extra that
     * createIntentWithUser sets.
     */
    private void shareTeam() {
        UserBasicInfo userBasicInfo = UserManager.getUserInfo();
        if (userBasicInfo != null) {
            String coupleLinkArg = "aid=" + activityId
                    + "&arid=" + activityRuleId
                    + "&productType=" + productType
                    + "&skuId=" + skuId
                    + "&teamWorkInfoId=" + teamBuyDetails.getTeamWorkInfoId()
                    + "&userId=" + userBasicInfo.getUserId();

            shareLink = "https://d.shop.example/s_g?path=shopapp://d.shop.example/group/buy/detail?" + coupleLinkArg;
            // Tells readers how many seats remain; for example, remainingNum 2 yields "…还剩2个名额…".
            shareText = "限时团购传送门已开启，拼成低价购，还剩" + remainingNum + "个名额快来加入我的团！";

            // The short link expires 30 days from now, sent as "yyyy-MM-dd HH:mm:ss". The answer
            // arrives in onShortLinkLoaded.
            Calendar expireCalendar = Calendar.getInstance(Locale.CHINA);
            expireCalendar.add(Calendar.DATE, 30);
            Date expireDate = expireCalendar.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            presenter.createShortLink(shareLink, shareText, simpleDateFormat.format(expireDate));
        }
    }

    /**
     * The confirm listener is empty, so confirming only closes the dialog as far as this code
     * goes. The reference is kept for onDestroy.
     */
    private void showShareDialog(String shareLine) {
        shareDialog = ShareTextDialogBuilder.newBuilder(TeamBuyStartActivity.this,
                        skuImageUrl,
                        shareText,
                        shareLine)
                .setOnConfirmListener(dialog -> {
                })
                .show();
    }

    /**
     * Reached only from onUserInfoLoaded, which runs after a details load, so teamBuyDetails is
     * set by then. Confirming goes to onConfirmInvite, which calls joinTeam.
     */
    private void showConfirmDialog() {
        confirmDialog = InviteConfirmDialogBuilder.newBuilder(
                        TeamBuyStartActivity.this,
                        teamBuyDetails,
                        userInfo)
                .setOnConfirmListener(dialog -> onConfirmInvite(dialog))
                .show();
    }

    @Override
    public void onTeamBuyDetailsLoaded(BaseResponse<List<TeamBuyDetails>> response) {
        if (response.isSuccess()) {
            // The empty overlay is hidden on any success, even when the list turns out empty.
            rl_empty.setVisibility(View.GONE);
            List<TeamBuyDetails> list = response.getData();
            if (list != null && list.size() > 0) {
                // Only the first item is used; the rest are ignored.
                teamBuyDetails = list.get(0);
                if (teamBuyDetails != null) {
                    skuImageUrl = teamBuyDetails.getSkuImage();
                    ImageLoader.loadImage(TeamBuyStartActivity.this, skuImageUrl, img_goods, 0);
                    txt_spu_title.setText(teamBuyDetails.getSpuName());
                    // Prices are shown by their string form, with "0" when null.
                    txt_team_price.setText(teamBuyDetails.getActivityPrice() == null ? "0" : teamBuyDetails.getActivityPrice() + "");
                    txt_market_price.setText(teamBuyDetails.getSkuSalePrice() != null ? teamBuyDetails.getSkuSalePrice() + "" : "0");

                    List<TeamBuyUser> userList = teamBuyDetails.getUserVoList();
                    if (userList != null && userList.size() > 0) {
                        // For example, teamWorkNum 3 with 1 member shows "3人团（1/3）" and sets
                        // remainingNum to 2. The loop then appends 2 placeholders to the bean's
                        // own list, so the adapter gets 3 items. It adds nothing when remainingNum
                        // is 0 or negative.
                        txt_team_num.setText(teamBuyDetails.getTeamWorkNum() + "人团（" + userList.size() + "/" + teamBuyDetails.getTeamWorkNum() + "）");
                        remainingNum = teamBuyDetails.getTeamWorkNum() - userList.size();

                        // Fill the open slots with empty placeholders
                        for (int i = 0; i < remainingNum; i++) {
                            userList.add(new TeamBuyUser());
                        }

                        if (remainingNum == 0) {
                            txt_invite_num.setText("拼团成功");
                        } else {
                            txt_invite_num.setText(Html.fromHtml(getString(R.string.team_buy_surplus_num, remainingNum), Html.FROM_HTML_MODE_LEGACY));
                        }
                    } else {
                        // With no members, remainingNum is teamWorkNum minus 1 (3 gives 2), while
                        // teamWorkNum placeholders (3) are shown.
                        remainingNum = teamBuyDetails.getTeamWorkNum() - 1;
                        txt_team_num.setText(teamBuyDetails.getTeamWorkNum() + "人团（0/" + teamBuyDetails.getTeamWorkNum() + "）");
                        txt_invite_num.setText(Html.fromHtml(getString(R.string.team_buy_invite_num, remainingNum), Html.FROM_HTML_MODE_LEGACY));

                        userList = new ArrayList<>();
                        for (int i = 0; i < teamBuyDetails.getTeamWorkNum(); i++) {
                            userList.add(new TeamBuyUser());
                        }
                    }

                    // The adapter always receives one entry per seat: members first, then empty
                    // placeholders.
                    inviteAdapter.setNewData(userList);

                    txt_team_confirm.setText(teamBuyDetails.getButtonStr());

                    // Team states 2 and 3 override the invite text set above, so this step must
                    // come after the member branch.
                    if (teamBuyDetails.getTeamWorkState() == 2) {
                        txt_invite_num.setText("拼团成功");
                    } else if (teamBuyDetails.getTeamWorkState() == 3) {
                        txt_invite_num.setText("拼团失败");
                    }

                    // Every state-specific view is reset before the button-type switch, so a
                    // reload after a state change does not leave views from the old type showing.
                    txt_order_finish.setVisibility(View.GONE);
                    ll_group_title.setVisibility(View.GONE);
                    rl_countdown.setVisibility(View.GONE);
                    rl_group_title.setBackgroundResource(R.drawable.img_group_buy_1);
                    img_team_success.setVisibility(View.GONE);

                    // The gray flag changes only the background. Clicks are still dispatched by
                    // button type.
                    if (teamBuyDetails.isButtonGray()) {
                        txt_team_confirm.setBackgroundColor(ContextCompat.getColor(TeamBuyStartActivity.this, R.color.color_C4C8CD));
                    } else {
                        txt_team_confirm.setBackgroundResource(R.drawable.btn_shape);
                    }

                    // Type 1 shows the group title. Types 2 and 3 count down the team time, and 4
                    // shows success and counts down the order time. Types 5 and 6 show a finished
                    // label with the second header image. Types 8 and 9 show the countdown area
                    // and an icon without starting a countdown.
                    if (teamBuyDetails.getButtonType() == 1) {
                        ll_group_title.setVisibility(View.VISIBLE);
                    } else if (teamBuyDetails.getButtonType() == 2 || teamBuyDetails.getButtonType() == 3) {
                        rl_countdown.setVisibility(View.VISIBLE);
                        txt_countdown_title.setText("剩余拼团时间");
                        startCountdown(teamBuyDetails.getSurplusTime());

                        if (teamBuyDetails.getButtonType() == 3) {
                            // Load the sharing user's info to show the join confirmation dialog
                            if (userId != null && !TextUtils.isEmpty(userId)) {
                                // The sharer's info comes back in onUserInfoLoaded, which opens
                                // the join confirmation dialog.
                                List<String> invites = new ArrayList<>();
                                invites.add(userId);
                                presenter.loadUserInfo(invites);
                            }
                        }
                    } else if (teamBuyDetails.getButtonType() == 4) {
                        img_team_success.setVisibility(View.VISIBLE);
                        img_team_success.setImageResource(R.drawable.icon_group_buy_success);
                        rl_countdown.setVisibility(View.VISIBLE);
                        txt_countdown_title.setText("剩余下单时间");
                        startCountdown(teamBuyDetails.getSurplusTime());
                    } else if (teamBuyDetails.getButtonType() == 5) {
                        txt_order_finish.setVisibility(View.VISIBLE);
                        txt_order_finish.setText("拼团成功");
                        rl_group_title.setBackgroundResource(R.drawable.img_group_buy_2);
                    } else if (teamBuyDetails.getButtonType() == 6) {
                        txt_order_finish.setVisibility(View.VISIBLE);
                        txt_order_finish.setText("下单成功");
                        rl_group_title.setBackgroundResource(R.drawable.img_group_buy_2);
                    } else if (teamBuyDetails.getButtonType() == 8) {
                        img_team_success.setVisibility(View.VISIBLE);
                        img_team_success.setImageResource(R.drawable.icon_group_buy_fail);
                        rl_countdown.setVisibility(View.VISIBLE);
                        txt_countdown_title.setText("剩余拼团时间");
                    } else if (teamBuyDetails.getButtonType() == 9) {
                        img_team_success.setVisibility(View.VISIBLE);
                        img_team_success.setImageResource(R.drawable.icon_group_buy_success);
                        rl_countdown.setVisibility(View.VISIBLE);
                        txt_countdown_title.setText("剩余下单时间");
                    }
                }
            }
        } else {
            // On failure the server message appears in the empty overlay, and teamBuyDetails keeps
            // its previous value.
            rl_empty.setVisibility(View.VISIBLE);
            txt_empty.setText(response.getMsg());
        }
    }

    /**
     * Success with a usable first item copies the short link. Success with an empty list or a null
     * item does nothing. A failed request falls back to the long shareLink.
     */
    @Override
    public void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response) {
        String linkUrl = null;
        if (response.isSuccess()) {
            List<LinkTarget> list = response.getData();
            if (list != null && list.size() > 0) {
                LinkTarget linkTarget = list.get(0);
                if (linkTarget != null) {
                    linkUrl = linkTarget.getShortLinkUrl();
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            linkUrl = shareLink;
        }
        copyShareText(linkUrl);
    }

    /**
     * Looks up the SKU whose id equals the intent's skuId. A top-level match stops the search at
     * once. A child match stops only the inner loop, so a later child match replaces an earlier
     * one. If nothing matches, destination stays null and is passed as such. A failed or empty
     * response launches nothing.
     */
    @Override
    public void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> response) {
        if (response.isSuccess()) {
            List<PetDetailsNew> detailsNewList = response.getData();
            if (detailsNewList != null && detailsNewList.size() > 0) {
                PetDetailsNew petDetails = detailsNewList.get(0);
                if (petDetails != null) {
                    List<PetSku> destinations = petDetails.getSkus();
                    PetSku destination = null;
                    PetSku childMatch = null;
                    for (int i = 0; i < destinations.size(); i++) {
                        PetSku sku = destinations.get(i);
                        if (sku != null) {
                            if (sku.getSkuId() == skuId) {
                                destination = sku;
                                break;
                            } else {
                                if (sku.getChildren() != null && sku.getChildren().size() > 0) {
                                    for (int j = 0; j < sku.getChildren().size(); j++) {
                                        PetSku data = sku.getChildren().get(j);
                                        if (data.getSkuId() == skuId) {
                                            childMatch = data;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A top-level match wins, otherwise the matching child sku is used
                    if (destination == null) {
                        destination = childMatch;
                    }

                    Intent intent = SubmitOrderActivity.newIntent(TeamBuyStartActivity.this,
                            petDetails,
                            1,
                            destination,
                            null,
                            activityId + "",
                            activityRuleId + "");
                    // Uses the same launcher as product orders, so an OK result from the pet order
                    // screen also closes this page.
                    activityResultLauncher.launch(intent);
                }
            }
        }
    }

    /**
     * Disposing of the countdown keeps onComplete from reloading into a destroyed page. Open
     * dialogs are dismissed so their windows do not outlive the activity, and the bulletin stops
     * flipping.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (bulletinView != null) {
            bulletinView.stopFlipping();
        }
    }

    /**
     * On back, the main screen is started when it is not in the stack. Unlike the on-screen back
     * button, the event still goes on to the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(TeamBuyStartActivity.this, 0);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
