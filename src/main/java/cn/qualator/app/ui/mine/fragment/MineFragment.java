/*
 * Shows the signed-in user's personal center (profile counts, certification state, wallet balance,
 * pet files and a scrolling logistics ticker) and turns taps on it into navigation. onResume,
 * becoming visible and a RefreshMineEvent each ask the presenter to load data, and the presenter
 * answers through the show* callbacks. showUsersPage stores the user and redraws the header, then
 * either logs into the chat server or goes straight to loadConversations. That method posts to a
 * main-thread handler, which joins the numeric conversation ids and asks the presenter for those
 * users; showUsers then fills the chat member cache. The userInfo and merchantInfo fields, set by
 * the user callbacks, decide which screen each click opens.
 */
package cn.qualator.app.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import app.account.UserManager;
import app.util.AppUtils;
import app.util.MeiqiaLauncher;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.MinLikeDialog;
import cn.qualator.app.dialog.PublishVerifiedDialog;
import cn.qualator.app.model.bean.LogisticsRecord;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.MessageUser;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.event.RefreshMineEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.AttentionUserListActivity;
import cn.qualator.app.ui.mine.presenter.MinePresenter;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mall.activity.ShoppingCartActivity;
import cn.qualator.app.ui.mine.activity.AddPetActivity;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.EditUserInfoActivity;
import cn.qualator.app.ui.mine.activity.InviteActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.MyCertificationActivity;
import cn.qualator.app.ui.mine.activity.MyCollectActivity;
import cn.qualator.app.ui.mine.activity.MyFootprintActivity;
import cn.qualator.app.ui.mine.activity.MyTradeActivity;
import cn.qualator.app.ui.mine.activity.MyTrendActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.PetDailyRecordActivity;
import cn.qualator.app.ui.mine.activity.PetOrderActivity;
import cn.qualator.app.ui.mine.activity.PublishCouponActivity;
import cn.qualator.app.ui.mine.activity.PublishPetManageActivity;
import cn.qualator.app.ui.mine.activity.SettingActivity;
import cn.qualator.app.ui.mine.activity.SignActivity;
import cn.qualator.app.ui.mine.activity.TreatyActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.mine.adapter.LogisticsRollAdapter;
import cn.qualator.app.ui.mine.adapter.MyPetAdapter;
import cn.qualator.app.ui.view.UserListView;
import cn.qualator.app.ui.publish.activity.MerchantVerifiedActivity;
import cn.qualator.app.ui.publish.activity.PersonalVerifiedActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.bakumon.library.view.BulletinView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.LogUtils;

/**
 * Implements the UserListView callbacks that MinePresenter invokes with server responses; every
 * callback ignores responses whose isSuccess() is false, so the views keep their previous contents
 * on a failed load.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements UserListView {
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_sign_star)
    ImageView imgSignStar;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_uuid)
    TextView txtUuid;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_trend)
    TextView txtTrend;
    @BindView(R.id.txt_attention)
    TextView txtAttention;
    @BindView(R.id.txt_fans)
    TextView txtFans;
    @BindView(R.id.txt_liked)
    TextView txtLiked;
    @BindView(R.id.txt_member)
    RoundTextView txtMember;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_publish_num)
    TextView txtPublishNum;
    @BindView(R.id.txt_sell)
    TextView txtSell;
    @BindView(R.id.txt_buy)
    TextView txtBuy;
    @BindView(R.id.txt_want)
    TextView txtWant;
    @BindView(R.id.txt_sell_count)
    RoundTextView txtSellCount;
    @BindView(R.id.txt_buy_count)
    TextView txtBuyCount;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.rl_pet_daily)
    RelativeLayout rlPetDaily;
    @BindView(R.id.petRecyclerView)
    RecyclerView petRecyclerView;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_verified_type)
    RoundTextView txtVerifiedType;
    @BindView(R.id.txt_card_coupon)
    TextView txtCardCoupon;
    @BindView(R.id.rl_amount)
    RoundRelativeLayout rlAmount;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;
    @BindView(R.id.ll_verified_guide)
    RoundLinearLayout llVerifiedGuide;
    @BindView(R.id.txt_merchant_state)
    TextView txtMerchantState;
    @BindView(R.id.txt_homepage_type)
    RoundTextView txtHomepageType;
    @BindView(R.id.txt_growing_num)
    RoundTextView txtGrowingNum;
    @BindView(R.id.txt_footprint)
    TextView txtFootprint;//足迹数
    @BindView(R.id.view_collect)
    View viewCollect;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;

    private UserBean userInfo;// 用户信息
    private MerchantInfo merchantInfo;//商家信息

    /**
     * True means the balance is shown in plain text. The eye button flips it, and showStrings
     * reads it, so a balance that arrives later keeps the masked or plain state the user last
     * chose.
     */
    private boolean amountVisible = true;

    private List<PetFile> petFiles = new ArrayList<>();

    private MyPetAdapter petAdapter;

    /**
     * Holds the first string from the last successful showStrings response; while it is empty the
     * amount displays as "￥0.00".
     */
    private String balance = "";
    /**
     * Loaded once in initViews and restarted by loadData and by onVisibilityChanged, so it must
     * exist before either of those runs.
     */
    private Animation starAnimation;

    /**
     * Rebuilt from scratch by loadConversations, then read on the main thread by
     * conversationHandler and later by showUsers to match fetched users back to conversations.
     */
    private List<EaseConversationInfo> conversations = new ArrayList<>();
    /**
     * Reused buffer of comma-joined numeric user ids; the handler empties it at the start of each
     * run so ids from earlier refreshes do not pile up.
     */
    private StringBuffer conversationIds = new StringBuffer();

    /**
     * Kept as a field so the ticker's click listener and onStart can read the current list after
     * showLogisticsRecords returns.
     */
    private List<LogisticsRecord> logisticsRecords;

    /**
     * Kept so onDestroy can dismiss a publish dialog that is still open.
     */
    private Dialog publishDialog;

    // 获取会话列表
    private void loadConversations() {
        // Runs only when the app reports a chat login; otherwise no message is posted and the
        // member cache is not refreshed.
        if (AppBootstrap.getInstance().isLoggedIn()) {
            // Cleared first because this runs on every user-page load; without it each refresh
            // would append the same conversations again.
            conversations.clear();
            Map<String, EMConversation> stringEMConversationMap = EMClient.getInstance().chatManager().getAllConversations();
            for (Map.Entry<String, EMConversation> entry : stringEMConversationMap.entrySet()) {
                EMConversation value = entry.getValue();
                if (value != null) {
                    EaseConversationInfo info = new EaseConversationInfo();
                    info.setInfo(value);
                    EMMessage lastMessage = value.getLastMessage();
                    // A conversation with no messages still goes into the list, just without a
                    // timestamp.
                    if (lastMessage != null) {
                        info.setTimestamp(lastMessage.getMsgTime());
                    }
                    conversations.add(info);
                }
            }
            // Hands the list to a handler bound to the main looper, so collecting ids and calling
            // the presenter happen on the main thread even when this runs from the login callback.
            conversationHandler.sendEmptyMessage(0);
        }
    }

    // 查询会话列表的好友信息
    private Handler conversationHandler = new Handler(Looper.getMainLooper()) {
        // Collects the ids to look up: a "pet_" prefix is removed and only numeric ids are kept.
        // For conversations "pet_12", "34" and "abc" the buffer ends as "12,34".
        @Override
        public void handleMessage(@NonNull Message msg) {
            conversationIds.setLength(0);
            if (conversations != null) {
                for (int i = 0; i < conversations.size(); i++) {
                    EaseConversationInfo info = conversations.get(i);
                    EMConversation conversation = (EMConversation) info.getInfo();
                    if (conversation != null) {
                        String id = conversation.conversationId();
                        if (id.contains("pet_")) {
                            id = id.replace("pet_", "");
                        }
                        if (AppUtils.isNumeric(id)) {
                            // The first id goes in bare and each later one with a leading comma,
                            // so the string never starts or ends with a separator.
                            conversationIds.append(conversationIds.length() == 0 ? id : "," + id);
                        }
                    }
                }
                // Reverses the list in place only after the ids have been read, so the id string
                // follows the original order while later readers see the reversed one.
                Collections.reverse(conversations);
            }
            // With ids present, the presenter's reply arrives in showUsers, which also caches the
            // current user; with none, the current user is cached here directly under their own id
            // and chat username.
            if (!TextUtils.isEmpty(conversationIds.toString())) {
                //根据用户id批量查询用户信息和商家信息
                presenter.searchUsers(conversationIds.toString());
            } else {
                EaseGlobal.memberList.put(userInfo.getId(), buildEaseUser(EMClient.getInstance().getCurrentUser(), userInfo));
            }
        }
    };

    // 登录聊天服务器
    private void loginChatServer(String username, String password) {
        // 未连接网络则不登录
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            // With no network the method returns silently, so neither the login nor the
            // conversation load happens on this pass; the next user-page load tries again.
            return;
        }
        // A successful login continues into loadConversations; a failure is only logged, so the
        // member cache stays as it was.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                loadConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                LogUtils.log("PetDetailsActivity", code + "登录聊天服务器失败！");
            }
        });
    }

    // 构建环信Ease用户信息
    private EaseUserBean buildEaseUser(String username, UserBean bean) {
        // Always returns a bean; for a null UserBean it has no username, avatar or nickname. Only
        // certification type 2 with merchant check status 2 shows the merchant name and sets the
        // merchant flag; type 2 with another status sets the flag false, and every other type, 3
        // included, uses the plain nickname.
        EaseUserBean easeUser = new EaseUserBean();
        if (bean != null) {
            easeUser.setUsername(username);
            easeUser.setAvatar(bean.getAvatar());
            easeUser.setCertification_type(bean.getCertification_type());
            String nickname = "";
            if (bean.getCertification_type() == 2) {
                MerchantInfo merchantInfo = bean.getMerchant_info();
                if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                    easeUser.setMerchant(true);
                    nickname = merchantInfo.getMerchant_name();
                } else {
                    easeUser.setMerchant(false);
                    nickname = bean.getNickname();
                }
            } else {
                nickname = bean.getNickname();
            }
            easeUser.setNickname(nickname);
        }
        return easeUser;
    }

    // 刷新个人信息
    private void refreshUserInfoViews() {
        // With no user loaded yet, nothing is redrawn and the layout keeps its defaults.
        if (userInfo != null) {
            txtName.setText(userInfo.getNickname());
            txtIntegral.setText("积分值" + userInfo.getScore());
            txtUuid.setText("集宠号：" + userInfo.getUuid());
            txtDesc.setText(userInfo.getDesc());
            txtTrend.setText(userInfo.getMoments_num() + "");
            txtAttention.setText(userInfo.getFollowing_num() + "");
            txtFans.setText(userInfo.getFollower_num() + "");
            txtLiked.setText(userInfo.getGet_praise_num() + "");
            txtCollect.setText(userInfo.getCollect_num() + "");
            txtFootprint.setText(userInfo.getFootprint_num() + "");
            txtPublishNum.setText("我发布的" + userInfo.getPublished_num());
            txtSell.setText("我卖出的" + userInfo.getSeller_order_num());
            txtBuy.setText("我买到了" + userInfo.getBuyer_order_num());
            txtWant.setText(userInfo.getCart_num() + "");
            txtCardCoupon.setText(userInfo.getCoupon_num() + "");
            // The pending-sale and awaiting-delivery badges hide at zero, but their text is set
            // anyway, so a later non-zero count only needs to show them again.
            if (userInfo.getPending_order_num() == 0){
                txtSellCount.setVisibility(View.GONE);
            } else {
                txtSellCount.setVisibility(View.VISIBLE);
            }
            txtSellCount.setText(userInfo.getPending_order_num() + "");
            if (userInfo.getDelivery_order_num() == 0){
                txtBuyCount.setVisibility(View.GONE);
            } else {
                txtBuyCount.setVisibility(View.VISIBLE);
            }
            txtBuyCount.setText(userInfo.getDelivery_order_num() + "");
            GlideUtils.loadImageSimple(getActivity(), userInfo.getAvatar(), imgHead, R.drawable.icon_default_avatar);
            // Type 1 is drawn as a personal account: blue-grey "个人认证" badge, balance row and
            // collect divider shown, verification guide hidden.
            if (userInfo.getCertification_type() == 1) {
                txtVerifiedType.setVisibility(View.VISIBLE);
                txtVerifiedType.setText("个人认证");
                rlAmount.setVisibility(View.VISIBLE);
                viewCollect.setVisibility(View.VISIBLE);
                txtVerifiedType.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_88A3CC));
                txtVerifiedType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_88A3CC));
                llVerified.setVisibility(View.GONE);
            } else if (userInfo.getCertification_type() == 2 || userInfo.getCertification_type() == 3) {
                merchantInfo = userInfo.getMerchant_info();
                txtVerifiedType.setText("商家认证");
                if (merchantInfo == null || merchantInfo.getCheck_status() != 2) {
                    if (merchantInfo!=null && merchantInfo.getCheck_status() == 1) {
                        txtMerchantState.setText("审核中");
                        txtMerchantState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_63D5A9));
                    } else if (merchantInfo!=null && merchantInfo.getCheck_status() == 3) {
                        txtMerchantState.setText("审核失败");
                        txtMerchantState.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_E55F23));
                    }
                    llVerified.setVisibility(View.VISIBLE);
                    txtVerifiedType.setVisibility(View.GONE);
                    txtMerchantState.setVisibility(View.VISIBLE);
                } else {
                    // Status 2 (approved) replaces the nickname set above with the merchant name
                    // and shows the badge in place of the guide.
                    merchantInfo = userInfo.getMerchant_info();
                    if (merchantInfo != null) {
                        txtName.setText(merchantInfo.getMerchant_name());
                    }
                    txtVerifiedType.setVisibility(View.VISIBLE);
                    llVerified.setVisibility(View.GONE);
                }
                rlAmount.setVisibility(View.VISIBLE);
                viewCollect.setVisibility(View.GONE);
                txtVerifiedType.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_A39A65));
                txtVerifiedType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_A39A65));
            } else if (userInfo.getCertification_type() == 99) {
                txtVerifiedType.setVisibility(View.GONE);
                rlAmount.setVisibility(View.GONE);
                viewCollect.setVisibility(View.VISIBLE);
                llVerified.setVisibility(View.VISIBLE);
                txtMerchantState.setVisibility(View.GONE);
            }
        }
    }

    // 显示点赞弹窗
    private void showLikeDialog(int activeNum, int likedNum) {
        // Passes the moments count and the praise count to the dialog. The listener passed here is
        // a shared instance rather than a new callback.
        MinLikeDialog.create(getActivity(), activeNum, likedNum)
                .setListener(NoOpDialogListener.INSTANCE)
                .buildDialog();
    }

    // 显示发布中心弹窗
    private void showPublishDialog() {
        // The built dialog is stored in publishDialog so onDestroy can dismiss it if it is still
        // showing.
        publishDialog = PublishVerifiedDialog.create(getActivity())
                .setListener(NoOpDialogCallback.INSTANCE)
                .build();

    }

    /**
     * 获取用户列表信息
     */
    @Override
    public void showUsers(BaseResponse<List<UserBean>> response) {
        // For each conversation, the fetched users are scanned for one whose id equals the
        // conversation id with "pet_" removed, and the match is cached in EaseGlobal.memberList
        // under the user id. Nothing is cached for a conversation with no matching user.
        if (response.isSuccess()) {
            List<UserBean> results = response.getData();
            if (conversations != null) {
                for (int i = 0; i < conversations.size(); i++) {
                    EaseConversationInfo info = conversations.get(i);
                    if (info != null) {
                        EMConversation conversation = (EMConversation) info.getInfo();
                        if (conversation != null && results != null && results.size() > 0) {
                            for (UserBean bean : results) {
                                // Matches on the conversation id stripped of "pet_" as it was
                                // queried; the cached entry keeps the raw id as its username.
                                String id = conversation.conversationId().replace("pet_", "");
                                if (String.valueOf(bean.getId()).equals(id)) {
                                    // 更新用户信息
                                    EaseGlobal.memberList.put(bean.getId(), buildEaseUser(conversation.conversationId(), bean));
                                    MessageUser messageUser = new MessageUser();
                                    messageUser.setEaseUser(buildEaseUser(conversation.conversationId(), bean));
                                    messageUser.setInfo(info);
                                }
                            }
                        }
                    }
                }
            }
            // The current user is cached after the loop even when no conversation matched. This
            // reads userInfo, which showUsersPage sets before any conversation lookup starts.
            EaseGlobal.memberList.put(userInfo.getId(), buildEaseUser(EMClient.getInstance().getCurrentUser(), userInfo));
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // isAdded guards against running before the fragment is attached. Data loads only for a
        // logged-in user, while the star animation restarts on every show. Unlike onResume, this
        // path does not reload the logistics ticker.
        if (isAdded() && visible) {
            if (UserManager.isLoggedIn()) {
                presenter.loadUsers();
                presenter.loadPetFiles(1, 3);
                presenter.loadCategories();
            }
            imgSignStar.startAnimation(starAnimation);
        }
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // Registers for the @Subscribe method below; onDestroy unregisters, so RefreshMineEvent is
        // received for the fragment's whole life.
        register(this);
        // Pets scroll horizontally; the adapter created here must exist before initListener
        // attaches its click listener.
        petRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        petRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 32, 0, 0, 0));
        petAdapter = new MyPetAdapter(getActivity());
        petRecyclerView.setAdapter(petAdapter);

        starAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_sign_star);
    }

    @Override
    protected void loadData() {
        // Skipped when the fragment is not attached, since the views and animation belong to an
        // attached fragment.
        if (isAdded()) {
            imgSignStar.startAnimation(starAnimation);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 获取宠物档案
     */
    @Override
    public void showPetFiles(BaseResponse<List<PetFile>> response) {
        if (response.isSuccess()) {
            List<PetFile> results = response.getData();
            // The list is cleared even when the response has no data, so an empty result empties
            // the pet row.
            petFiles.clear();
            if (results != null && results.size() > 0) {
                petFiles.addAll(results);
            }
            // More than two pets hides the daily-record entry: 3 pets hide it, while 2 or 0 leave
            // it visible. The adapter receives this same list instance.
            if (petFiles != null && petFiles.size() > 2) {
                rlPetDaily.setVisibility(View.GONE);
            } else {
                rlPetDaily.setVisibility(View.VISIBLE);
            }
            petAdapter.setNewData(petFiles);
        }
    }

    /**
     * 获取金额
     */
    @Override
    public void showStrings(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> strings = response.getData();
            // Only the first string is used, as the balance. An empty or null list leaves the
            // previous balance and display unchanged.
            if (strings != null && strings.size() > 0) {
                balance = strings.get(0);
                // Follows the current eye state, so a balance that arrives while masked stays
                // hidden as "*****.**".
                if (!amountVisible) {
                    imgEye.setImageResource(R.drawable.icon_eye_close);
                    txtAmount.setText("*****.**");
                } else {
                    imgEye.setImageResource(R.drawable.icon_eye_open);
                    txtAmount.setText("￥" + (TextUtils.isEmpty(balance)?"0.00":balance));
                }
            }
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * 物流滚动
     */
    @Override
    public void showLogisticsRecords(BaseResponse<List<LogisticsRecord>> response) {
        if (response.isSuccess()) {
            // The field is replaced on each success; the click listener reads the field at click
            // time, so a position always indexes the newest list.
            logisticsRecords = response.getData();
            if (logisticsRecords != null && logisticsRecords.size() > 0) {
                bulletinView.setVisibility(View.VISIBLE);
                // A new adapter and listener are installed on every successful load instead of
                // updating the old ones.
                LogisticsRollAdapter adapter = new LogisticsRollAdapter(getActivity(), logisticsRecords);
                bulletinView.setAdapter(adapter);
                bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
                    @Override
                    public void onBulletinItemClick(int position) {
                        //滚动通告Item点击事件监听
                        LogisticsRecord item = logisticsRecords.get(position);
                        // refer_type "goods_order" opens the product order screen and "order"
                        // opens the order screen; any other type does nothing. order_id goes
                        // through Integer.parseInt, which throws NumberFormatException on a
                        // non-numeric id.
                        if (item != null && "goods_order".equals(item.getRefer_type())) {
                            startActivity(ProductOrderDetailsActivity.createIntent(getActivity(), Integer.parseInt(item.getOrder_id())));
                        } else if (item != null && "order".equals(item.getRefer_type())) {
                            startActivity(OrderDetailsActivity.createIntent(getActivity(), Integer.parseInt(item.getOrder_id())));
                        }
                    }
                });
                // A single record stays still and two or more flip automatically; onStart and
                // onStop apply the same rule around the lifecycle.
                if (logisticsRecords != null && logisticsRecords.size() == 1) {
                    bulletinView.stopFlipping();
                } else {
                    //多条时开始自动滚动
                    bulletinView.startFlipping();
                }
            } else {
                bulletinView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping a pet opens the edit form for that PetFile. This relies on petAdapter having
        // been created in initViews.
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetFile item = petAdapter.getItem(position);
                startActivity(AddPetActivity.createEditIntent(getActivity(), item));
            }
        });
    }

    /**
     * One handler serves every clickable row. Branches that navigate assign intent and break to
     * the single startActivity at the end; branches that only act in place, or whose conditions
     * fail, return early so startActivity never sees an unassigned intent.
     */
    @OnClick({R.id.rl_sign, R.id.ll_user_info, R.id.fl_head, R.id.txt_integral, R.id.img_setting, R.id.img_eye,
            R.id.rl_amount, R.id.rl_footprint, R.id.rl_trend, R.id.rl_attention, R.id.rl_fans, R.id.rl_liked,
            R.id.rl_want, R.id.rl_card_coupon, R.id.rl_collect, R.id.rl_coupon, R.id.rl_invite, R.id.rl_agreement,
            R.id.img_add_pet, R.id.txt_more, R.id.rl_publish, R.id.rl_sell, R.id.rl_buy, R.id.rl_customer,
            R.id.rl_personal_verified, R.id.rl_merchant_verified
    })
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The points label and the sign-in row both open the sign-in screen.
            case R.id.txt_integral:
            case R.id.rl_sign:
                intent = SignActivity.newIntent(getActivity());
                break;
            case R.id.fl_head:
                intent = EditUserInfoActivity.createIntent(getActivity());
                break;
            case R.id.rl_coupon:
                // This and the other canNavigate guards return without doing anything when
                // AppUtils.canNavigate() is false.
                if (AppUtils.canNavigate()) {
                    intent = PublishCouponActivity.newIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.txt_more:
                if (AppUtils.canNavigate()) {
                    intent = PetDailyRecordActivity.getStartIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_want://我的心愿
                if (AppUtils.canNavigate()) {
                    intent = ShoppingCartActivity.newIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_trend://我的动态
                intent = MyTrendActivity.createIntent(getActivity());
                break;
            case R.id.rl_customer://我的客服
                // Customer chat is started directly with the current userInfo, and the method
                // returns because there is no intent to launch.
                MeiqiaLauncher.startChat(getActivity(), userInfo);
                return;
            case R.id.rl_collect://我的收藏
                if (AppUtils.canNavigate()) {
                    intent = MyCollectActivity.createIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.img_add_pet:
                if (AppUtils.canNavigate()) {
                    intent = AddPetActivity.createIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_invite:
                // Invite also requires a loaded user, because the intent carries that user's share
                // code.
                if (AppUtils.canNavigate() && userInfo != null) {
                    intent = InviteActivity.newIntent(getActivity(), userInfo.getShare_code());
                } else {
                    return;
                }
                break;
            case R.id.rl_amount:
                if (AppUtils.canNavigate()) {
                    intent = MyTradeActivity.createIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_footprint:
                if (AppUtils.canNavigate()) {
                    intent = MyFootprintActivity.newIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.img_setting:
                if (AppUtils.canNavigate()) {
                    intent = SettingActivity.newIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.ll_user_info:
                // The profile row routes by certification. Type 1 opens the personal homepage;
                // approved type 2 opens the merchant homepage; type 2 under review or rejected
                // (status 1 or 3) opens the certification status; other type 2 opens merchant
                // verification with 1 if real-name is done, else 0; type 99 opens user info. Type
                // 3 and a missing user do nothing.
                if (userInfo != null && userInfo.getCertification_type() == 1) {
                    intent = PersonalMerchantActivity.createIntent(getActivity(), userInfo.getId());
                } else if (userInfo != null && userInfo.getCertification_type() == 2) {
                    if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                        intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.getId());
                    } else if (merchantInfo != null && (merchantInfo.getCheck_status() == 1 || merchantInfo.getCheck_status() == 3)) {
                        intent = MyCertificationActivity.createIntent(getActivity());
                    } else if (userInfo.getIs_real_name()) {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 1);
                    } else {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 0);
                    }
                } else if (userInfo != null && userInfo.getCertification_type() == 99) {
                    intent = UserInfoActivity.newIntent(getActivity(), userInfo.getId());
                } else {
                    return;
                }
                break;
            case R.id.img_eye:
                // Toggles the same flag and display that showStrings uses; showing again prints
                // "￥0.00" when no balance has loaded yet.
                if (amountVisible) {
                    amountVisible = false;
                    imgEye.setImageResource(R.drawable.icon_eye_close);
                    txtAmount.setText("*****.**");
                } else {
                    amountVisible = true;
                    imgEye.setImageResource(R.drawable.icon_eye_open);
                    txtAmount.setText("￥" + (TextUtils.isEmpty(balance)?"0.00":balance));
                }
                return;
            case R.id.rl_attention:
                if (AppUtils.canNavigate() && userInfo != null) {
                    // The same list screen is opened with 0 for the following list and 1 for the
                    // fans list, both for the current user's id.
                    intent = AttentionUserListActivity.newAttentionUserIntent(getActivity(), 0, userInfo.getId());
                } else {
                    return;
                }
                break;
            case R.id.rl_fans:
                if (AppUtils.canNavigate() && userInfo != null) {
                    intent = AttentionUserListActivity.newAttentionUserIntent(getActivity(), 1, userInfo.getId());
                } else {
                    return;
                }
                break;
            case R.id.rl_card_coupon:
                if (AppUtils.canNavigate()) {
                    intent = CouponActivity.createCouponIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_merchant_verified:
                // Type 99 always opens merchant verification with 0. Type 2 follows the same
                // status and real-name choice as the profile row, except that an approved merchant
                // gets no action here.
                if (userInfo != null && userInfo.getCertification_type() == 99) {
                    intent = MerchantVerifiedActivity.createIntent(getActivity(), 0);
                } else if (userInfo != null && userInfo.getCertification_type() == 2) {
                    if (merchantInfo != null && (merchantInfo.getCheck_status() == 1 || merchantInfo.getCheck_status() == 3)) {
                        intent = MyCertificationActivity.createIntent(getActivity());
                    } else if (userInfo.getIs_real_name()) {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 1);
                    } else {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 0);
                    }
                } else {
                    return;
                }
                break;
            case R.id.rl_personal_verified:
                // Personal verification opens only for type 99; every other type ignores the tap.
                if (userInfo != null && userInfo.getCertification_type() == 99) {
                    intent = PersonalVerifiedActivity.createIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_agreement:
                if (AppUtils.canNavigate()) {
                    intent = TreatyActivity.createIntent(getActivity());
                } else {
                    return;
                }
                break;
            case R.id.rl_liked://点赞
                if (AppUtils.canNavigate() && userInfo != null) {
                    // The like dialog opens only with a loaded user and returns either way, since
                    // it launches no activity.
                    showLikeDialog(userInfo.getMoments_num(), userInfo.getGet_praise_num());
                }
                return;
            case R.id.rl_sell://卖出
                // The order list is opened with 1 for selling and 2 for buying.
                intent = PetOrderActivity.newIntent(getActivity(), 1, 0);
                break;
            case R.id.rl_buy: //买入
                intent = PetOrderActivity.newIntent(getActivity(), 2, 0);
                break;
            case R.id.rl_publish: //发布
                // Publishing opens the pet management screen for type 1 or an approved type 2
                // merchant. An unapproved type 2 is sent to certification status or merchant
                // verification as in the profile row, type 99 gets the publish dialog, and
                // anything else does nothing.
                if ((userInfo != null && userInfo.getCertification_type() == 1) ||
                        (userInfo != null && (userInfo.getCertification_type() == 2)
                                && merchantInfo != null && merchantInfo.getCheck_status() == 2)) {
                    intent = PublishPetManageActivity.newIntent(getActivity());
                } else if (userInfo != null && (userInfo.getCertification_type() == 2)) {
                    if (merchantInfo != null && (merchantInfo.getCheck_status() == 1 || merchantInfo.getCheck_status() == 3)) {
                        intent = MyCertificationActivity.createIntent(getActivity());
                    } else if (userInfo.getIs_real_name()) {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 1);
                    } else {
                        intent = MerchantVerifiedActivity.createIntent(getActivity(), 0);
                    }
                } else if (userInfo != null && userInfo.getCertification_type() == 99) {
                    showPublishDialog();
                    return;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus that initViews registered with, and dismisses a still-open
        // publish dialog so it does not outlive the fragment.
        super.onDestroy();
        unregister(this);
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(RefreshMineEvent event) {
        // Only the user data is reloaded on this event; pets, categories and logistics wait for
        // the next resume.
        if (UserManager.isLoggedIn()) {
            presenter.loadUsers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads all four data sets, logistics included; each result comes back through the
        // matching show* callback.
        if (UserManager.isLoggedIn()) {
            presenter.loadUsers();
            presenter.loadPetFiles(1, 3);
            presenter.loadCategories();
            presenter.loadLogistics();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts flipping after onStop halted it, using the same one-versus-many rule as
        // showLogisticsRecords; with no records yet, nothing changes.
        if (logisticsRecords != null && logisticsRecords.size() == 1) {
            bulletinView.stopFlipping();
        } else if (logisticsRecords != null && logisticsRecords.size() > 1) {
            bulletinView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping always stops when the fragment stops, so the ticker does not animate while off
        // screen.
        bulletinView.stopFlipping();
    }

    // 显示个人中心用户信息
    @Override
    public void showUsersPage(BaseResponse<List<UserBean>> response) {
        // The first returned user becomes userInfo and is saved through UserManager before the
        // header is redrawn.
        if (response.isSuccess()) {
            List<UserBean> results = response.getData();
            if (results != null && results.size() > 0) {
                userInfo = results.get(0);
                UserManager.saveUser(userInfo);
                refreshUserInfoViews();
                // When the app reports no chat login, the user id string is used as the chat
                // username and conversations load after a successful login; otherwise they load at
                // once.
                if (!AppBootstrap.getInstance().isLoggedIn()) {
                    loginChatServer(String.valueOf(userInfo.getId()), "CHAT_PASSWORD_PLACEHOLDER");
                } else {
                    loadConversations();
                }
            }
        }
    }
}
