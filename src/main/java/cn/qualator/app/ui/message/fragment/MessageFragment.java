package cn.qualator.app.ui.message.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.ConversationSorter;
import app.util.FormatUtils;
import app.util.MeiqiaLauncher;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.ProgressListener;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.bean.MessageUser;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.event.RefreshMessageChatListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.message.presenter.UserSearchPresenter;
import cn.qualator.app.ui.message.activity.InteractMessageActivity;
import cn.qualator.app.ui.message.activity.LogisticsMessageActivity;
import cn.qualator.app.ui.message.activity.SystemMessageActivity;
import cn.qualator.app.ui.message.activity.WalletNoticeActivity;
import cn.qualator.app.ui.message.adapter.MessageAdapter;
import cn.qualator.app.ui.message.view.UserMessageView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<UserSearchPresenter> implements UserMessageView {


    @BindView(R.id.txt_qualator_notice_message)
    TextView txtQualatorNoticeMessage;
    @BindView(R.id.txt_qualator_notice_num)
    TextView txtQualatorNoticeNum;
    @BindView(R.id.txt_qualator_notice_time)
    TextView txtQualatorNoticeTime;

    @BindView(R.id.txt_interactive_message)
    TextView txtInteractiveMessage;
    @BindView(R.id.txt_interactive_num)
    TextView txtInteractiveNum;
    @BindView(R.id.txt_interactive_time)
    TextView txtInteractiveTime;

    @BindView(R.id.txt_logistics_message)
    TextView txtLogisticsMessage;
    @BindView(R.id.txt_logistics_num)
    TextView txtLogisticsNum;
    @BindView(R.id.txt_logistics_time)
    TextView txtLogisticsTime;

    @BindView(R.id.txt_platform_notice_message)
    TextView txtPlatformNoticeMessage;
    @BindView(R.id.txt_platform_notice_num)
    TextView txtPlatformNoticeNum;
    @BindView(R.id.txt_platform_notice_time)
    TextView txtPlatformNoticeTime;

    @BindView(R.id.txt_wallet_notice_message)
    TextView txtWalletNoticeMessage;
    @BindView(R.id.txt_wallet_notice_num)
    TextView txtWalletNoticeNum;
    @BindView(R.id.txt_wallet_notice_time)
    TextView txtWalletNoticeTime;

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_qualator_notice_num)
    RelativeLayout rlQualatorNoticeNum;
    @BindView(R.id.rl_interactive_num)
    RelativeLayout rlInteractiveNum;
    @BindView(R.id.rl_logistics_num)
    RelativeLayout rlLogisticsNum;
    @BindView(R.id.rl_platform_notice_num)
    RelativeLayout rlPlatformNoticeNum;
    @BindView(R.id.rl_wallet_notice_num)
    RelativeLayout rlWalletNoticeNum;



    private int interactiveUnreadNum;
    private int qualatorNoticeUnreadNum;
    private int platformNoticeUnreadNum;
    private int walletNoticeUnreadNum;
    private int logisticsUnreadNum;
    private MessageAdapter adapter;
    private ProgressListener unreadListener;

    private List<EaseConversationInfo> conversations = new ArrayList<>();
    private UserBean currentUser;
    private CustomRoundDialog dialog;
    private List<MessageUser> messageUsers = new ArrayList<>();
    private StringBuffer conversationIds = new StringBuffer();
    private ConversationSorter helper;
    private MessageList.InteractiveUnread unreadInteractive;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            conversationIds.setLength(0);
            if (conversations != null) {

                for (int i = 0; i < conversations.size(); i++) {
                    EaseConversationInfo info = conversations.get(i);
                    EMConversation conversation = (EMConversation) info.getInfo();
                    if (conversation != null) {
                        String conversationId = conversation.conversationId();
                        if (conversationId.contains("pet_")) {
                            conversationId = conversationId.replace("pet_", "");
                        }
                        if (AppUtils.isNumeric(conversationId))
                            conversationIds.append(i == 0 ? conversationId : "," + conversationId);
                    }
                }
                helper.sort(conversations);
            }
            if (!TextUtils.isEmpty(conversationIds.toString())) {
                presenter.searchUsers(conversationIds.toString());
            } else {
                currentUser = UserManager.getUser();
                if (currentUser != null) {
                    EaseGlobal.memberList.put(currentUser.getId(), buildEaseUser(EMClient.getInstance().getCurrentUser(), currentUser));
                }
                swipeRecyclerView.setVisibility(View.GONE);
            }
        }
    };

    private void showDeleteConversationDialog(EMConversation conversation, int position) {
        if (dialog == null)
            dialog = new CustomRoundDialog(getActivity(), 2);
        dialog.setTitleText("删除该聊天？");
        dialog.setTitleGravity(Gravity.START);
        dialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversation != null) {
                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                    adapter.remove(position);
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void loadConversations() {
        if (AppBootstrap.getInstance().isChatLoggedIn()) {
            conversations.clear();
            for (Map.Entry<String, EMConversation> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
                EMConversation value = entry.getValue();
                if (value != null) {
                    EaseConversationInfo info = new EaseConversationInfo();
                    info.setInfo(value);
                    EMMessage message = value.getLastMessage();
                    if (message != null)
                        info.setTimestamp(message.getMsgTime());
                    conversations.add(info);
                }
            }
            handler.sendEmptyMessage(0);
        } else if (UserManager.isLoggedIn()) {
            currentUser = UserManager.getUser();
            loginChat(String.valueOf(currentUser.getId()), "CHAT_PASSWORD_PLACEHOLDER");
        }
    }

    private void loginChat(String uid, String password) {
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            return;
        }

        // 登录到环信服务器
        EMClient.getInstance().login(uid, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                loadConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                LogUtils.error("PetDetailsActivity", code + "登录聊天服务器失败！");
            }
        });
    }

    private EaseUserBean buildEaseUser(String uid, UserBean info) {
        EaseUserBean easeUserBean = new EaseUserBean();
        if (info != null) {
            easeUserBean.setUsername(uid);
            easeUserBean.setAvatar(info.getAvatar());
            easeUserBean.setCertification_type(info.getCertification_type());
            String nickname;
            if (info.getCertification_type() == 2) {
                MerchantInfo merchantInfo = info.getMerchant_info();
                if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                    easeUserBean.setMerchant(true);
                    nickname = merchantInfo.getMerchant_name();
                } else {
                    easeUserBean.setMerchant(false);
                    nickname = info.getNickname();
                }
            } else {
                nickname = info.getNickname();
            }
            easeUserBean.setNickname(nickname);
        }
        return easeUserBean;
    }

    @Override
    public void showUsers(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> userBeans = response.getData();
            messageUsers.clear();
            if (conversations != null) {
                for (int i = 0; i < conversations.size(); i++) {
                    EaseConversationInfo info = conversations.get(i);
                    EMConversation conversation = null;
                    if (info != null) {
                        conversation = (EMConversation) info.getInfo();
                    }
                    if (conversation != null && userBeans != null && userBeans.size() > 0)
                        for (UserBean userBean : userBeans) {
                            String conversationId = conversation.conversationId().replace("pet_", "");

                            if (String.valueOf(userBean.getId()).equals(conversationId)) {
                                EaseGlobal.memberList.put(userBean.getId(), buildEaseUser(conversation.conversationId(), userBean));
                                MessageUser user = new MessageUser();
                                user.setEaseUser(buildEaseUser(conversation.conversationId(), userBean));
                                user.setInfo(info);
                                messageUsers.add(user);
                            }
                        }
                }
            }
            currentUser = UserManager.getUser();
            EaseGlobal.memberList.put(currentUser.getId(), buildEaseUser(EMClient.getInstance().getCurrentUser(), currentUser));

            if (messageUsers != null && messageUsers.size() > 0) {
                swipeRecyclerView.setVisibility(View.VISIBLE);
            } else {
                swipeRecyclerView.setVisibility(View.GONE);
            }
            adapter.setNewData(messageUsers);
        }
    }


    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isAdded() && isVisibleToUser && UserManager.isLoggedIn()) {
            loadConversations();
            presenter.loadMessageList();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        register(this);
        // 创建菜单：
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 菜单点击监听。
        swipeRecyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new MessageAdapter(getActivity());
        swipeRecyclerView.setAdapter(adapter);
        helper = new ConversationSorter();
    }

    @Override
    protected void loadData() {
        if (UserManager.isLoggedIn()) {
            currentUser = UserManager.getUser();
            if (!AppBootstrap.getInstance().isChatLoggedIn()) {
                loginChat(String.valueOf(currentUser.getId()), "CHAT_PASSWORD_PLACEHOLDER");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onColumnArticlesLoaded(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            presenter.loadMessageList();
        }
    }

    @Override
    protected UserSearchPresenter createPresenter() {
        return new UserSearchPresenter(this);
    }




    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                      int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            // 添加右侧的
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_D64646))
                    .setText("删除").setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width).setHeight(-1);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
            bridge.closeMenu(); // 关闭刚才打开的菜单。

            // 左侧还是右侧菜单：
            int direction = bridge.getDirection();
            // 菜单在RecyclerView的Item中的Position：
            int menuPosition = bridge.getPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                MessageUser messageUser = adapter.getItem(adapterPosition);
                EaseConversationInfo info = messageUser.getInfo();
                if (info != null) {
                    EMConversation conversation = (EMConversation) info.getInfo();
                    showDeleteConversationDialog(conversation, adapterPosition);
                }
            }
        }
    };

    public void setUnreadListener(ProgressListener listener) {
        if (listener != null) {
            this.unreadListener = listener;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadConversations();
                presenter.loadMessageList();
            }

        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageUser messageUser = MessageFragment.this.adapter.getItem(position);
                EaseConversationInfo conversation = messageUser.getInfo();
                if (conversation != null && conversation.getInfo() instanceof EMConversation) {
                    if (!EaseSystemMsgManager.getInstance().isSystemConversation((EMConversation) conversation.getInfo()))
                        ChatActivity.start(getActivity(), ((EMConversation) conversation.getInfo()).conversationId(), EaseCommonUtils.getChatType((EMConversation) conversation.getInfo()));
                }
            }
        });
    }


    @OnClick({R.id.txt_all_read, R.id.rl_interactive_message, R.id.rl_logistics_message, R.id.rl_wallet_notice, R.id.rl_qualator_notice, R.id.rl_message_customer, R.id.rl_platform_notice, R.id.img_read})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.txt_all_read:
            case R.id.img_read:
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                loadConversations();
                presenter.loadColumnArticles(0, 0);
                return;
            case R.id.rl_logistics_message:
                if (AppUtils.isClickAllowed()) {
                    intent = LogisticsMessageActivity.createIntent(getActivity());
                }
                break;
            case R.id.rl_message_customer:
                if (currentUser != null)
                    MeiqiaLauncher.startChat(getActivity(), currentUser);
                return;
            case R.id.rl_qualator_notice:
                if (AppUtils.isClickAllowed()) {
                    intent = SystemMessageActivity.createIntent(getActivity(), 3);
                }
                break;
            case R.id.rl_interactive_message:
                if (AppUtils.isClickAllowed()) {
                    intent = InteractMessageActivity.newIntent(getActivity(), unreadInteractive);
                }
                break;
            case R.id.rl_wallet_notice:
                if (AppUtils.isClickAllowed()) {
                    intent = WalletNoticeActivity.newIntent(getActivity());
                }
                break;
            case R.id.rl_platform_notice:
                if (AppUtils.isClickAllowed()) {
                    intent = SystemMessageActivity.createIntent(getActivity(), 4);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        unregister(this);
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageChatListEvent(RefreshMessageChatListEvent event) {
        swipeRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.isLoggedIn()) {
            if (AppBootstrap.getInstance().isChatLoggedIn()) {
                loadConversations();
            }
            presenter.loadMessageList();
        }
    }

    @Override
    public void showMessageLists(BaseResponse<List<MessageList>> response) {
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<MessageList> lists = response.getData();
            if (lists != null && lists.size() > 0) {
                MessageList messageList = lists.get(0);
                if (messageList != null) {
                    unreadInteractive = messageList.getUnread_interactive();
                    List<cn.qualator.app.model.bean.Message> interactive = messageList.getInteractive();
                    List<cn.qualator.app.model.bean.Message> trans_logistics = messageList.getTrans_logistics();
                    rlInteractiveNum.setVisibility(View.GONE);
                    txtInteractiveTime.setVisibility(View.GONE);
                    if (interactive != null && interactive.size() > 0) {
                        cn.qualator.app.model.bean.Message message = interactive.get(0);
                        if (message != null && message.getId() > 0) {
                            interactiveUnreadNum = message.getUnread_num();
                            txtInteractiveMessage.setText(message.getTitle());
                            if (!TextUtils.isEmpty(message.getTitle()))
                                txtInteractiveMessage.setVisibility(View.VISIBLE);
                            else
                                txtInteractiveMessage.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(message.getCreated_at())) {
                                long parseDate = FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6);
                                setTimeText(txtInteractiveTime, parseDate);
                            }
                            rlInteractiveNum.setVisibility(View.VISIBLE);
                            txtInteractiveTime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtInteractiveMessage.setVisibility(View.GONE);
                        interactiveUnreadNum = 0;
                    }

                    rlLogisticsNum.setVisibility(View.GONE);
                    txtLogisticsTime.setVisibility(View.GONE);
                    if (trans_logistics != null && trans_logistics.size() > 0) {
                        cn.qualator.app.model.bean.Message message = trans_logistics.get(0);
                        if (message != null && message.getId() > 0) {
                            txtLogisticsMessage.setText(message.getTitle());
                            if (!TextUtils.isEmpty(message.getTitle()))
                                txtLogisticsMessage.setVisibility(View.VISIBLE);
                            else
                                txtLogisticsMessage.setVisibility(View.GONE);
                            logisticsUnreadNum = message.getUnread_num();
                            if (!TextUtils.isEmpty(message.getCreated_at())) {
                                long parseDate = FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6);
                                setTimeText(txtLogisticsTime, parseDate);
                            }
                            rlLogisticsNum.setVisibility(View.VISIBLE);
                            txtLogisticsTime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtLogisticsMessage.setVisibility(View.GONE);
                        logisticsUnreadNum = 0;
                    }

                    List<cn.qualator.app.model.bean.Message> qualator_notice = messageList.getQualator_notice();
                    List<cn.qualator.app.model.bean.Message> platform_notice = messageList.getPlatform_notice();
                    List<cn.qualator.app.model.bean.Message> wallet_notice = messageList.getWallet_notice();
                    rlQualatorNoticeNum.setVisibility(View.GONE);
                    txtQualatorNoticeTime.setVisibility(View.GONE);
                    if (qualator_notice != null && qualator_notice.size() > 0) {
                        cn.qualator.app.model.bean.Message message = qualator_notice.get(0);
                        qualatorNoticeUnreadNum = message.getUnread_num();
                        txtQualatorNoticeMessage.setText(message.getTitle());
                        if (!TextUtils.isEmpty(message.getTitle()))
                            txtQualatorNoticeMessage.setVisibility(View.VISIBLE);
                        else
                            txtQualatorNoticeMessage.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(message.getCreated_at())) {
                            long parseDate = FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6);
                            setTimeText(txtQualatorNoticeTime, parseDate);
                        }
                        rlQualatorNoticeNum.setVisibility(View.VISIBLE);
                        txtQualatorNoticeTime.setVisibility(View.VISIBLE);
                    } else {
                        qualatorNoticeUnreadNum = 0;
                        txtQualatorNoticeMessage.setVisibility(View.GONE);
                    }


                    rlPlatformNoticeNum.setVisibility(View.GONE);
                    txtPlatformNoticeTime.setVisibility(View.GONE);
                    if (platform_notice != null && platform_notice.size() > 0) {
                        cn.qualator.app.model.bean.Message message = platform_notice.get(0);
                        platformNoticeUnreadNum = message.getUnread_num();
                        txtPlatformNoticeMessage.setText(message.getTitle());
                        if (!TextUtils.isEmpty(message.getTitle()))
                            txtPlatformNoticeMessage.setVisibility(View.VISIBLE);
                        else
                            txtPlatformNoticeMessage.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(message.getCreated_at())) {
                            long parseDate = FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6);
                            setTimeText(txtPlatformNoticeTime, parseDate);
                        }
                        rlPlatformNoticeNum.setVisibility(View.VISIBLE);
                        txtPlatformNoticeTime.setVisibility(View.VISIBLE);
                    } else {
                        platformNoticeUnreadNum = 0;
                        txtPlatformNoticeMessage.setVisibility(View.GONE);
                    }


                    rlWalletNoticeNum.setVisibility(View.GONE);
                    txtWalletNoticeTime.setVisibility(View.GONE);
                    if (wallet_notice != null && wallet_notice.size() > 0) {
                        cn.qualator.app.model.bean.Message message = wallet_notice.get(0);
                        walletNoticeUnreadNum = message.getUnread_num();
                        txtWalletNoticeMessage.setText(message.getTitle());
                        if (!TextUtils.isEmpty(message.getTitle()))
                            txtWalletNoticeMessage.setVisibility(View.VISIBLE);
                        else
                            txtWalletNoticeMessage.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(message.getCreated_at())) {
                            long parseDate = FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6);
                            setTimeText(txtWalletNoticeTime, parseDate);
                        }
                        rlWalletNoticeNum.setVisibility(View.VISIBLE);
                        txtWalletNoticeTime.setVisibility(View.VISIBLE);
                    } else {
                        walletNoticeUnreadNum = 0;
                        txtWalletNoticeMessage.setVisibility(View.GONE);
                    }

                    if (interactiveUnreadNum > 0) txtInteractiveNum.setVisibility(View.VISIBLE);
                    else txtInteractiveNum.setVisibility(View.GONE);
                    if (qualatorNoticeUnreadNum > 0) txtQualatorNoticeNum.setVisibility(View.VISIBLE);
                    else txtQualatorNoticeNum.setVisibility(View.GONE);

                    if (qualatorNoticeUnreadNum > 0) txtQualatorNoticeNum.setVisibility(View.VISIBLE);
                    else txtQualatorNoticeNum.setVisibility(View.GONE);

                    if (logisticsUnreadNum > 0) txtLogisticsNum.setVisibility(View.VISIBLE);
                    else txtLogisticsNum.setVisibility(View.GONE);

                    if (platformNoticeUnreadNum > 0) txtPlatformNoticeNum.setVisibility(View.VISIBLE);
                    else txtPlatformNoticeNum.setVisibility(View.GONE);

                    if (walletNoticeUnreadNum > 0) txtWalletNoticeNum.setVisibility(View.VISIBLE);
                    else txtWalletNoticeNum.setVisibility(View.GONE);

                    int chatUnreadMsgCount = 0;
                    if (AppBootstrap.getInstance().isChatLoggedIn()) {
                        chatUnreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    }
                    int unreadTotalCount = interactiveUnreadNum + logisticsUnreadNum + qualatorNoticeUnreadNum + platformNoticeUnreadNum + walletNoticeUnreadNum + chatUnreadMsgCount;
                    if (unreadListener != null)
                        unreadListener.onProgress(unreadTotalCount);
                }
            }
        }
    }

    private void setTimeText(TextView textView, long date) {
        String dateTime = "";
        Calendar targetCalendar = Calendar.getInstance(Locale.CHINA);
        int currentYear = targetCalendar.get(Calendar.YEAR);
        targetCalendar.setTime(new Date(date));
        int targetYear = targetCalendar.get(Calendar.YEAR);
        if (currentYear == targetYear) {
            long timeDifference = Math.abs((System.currentTimeMillis() - date) / 1000);
            long months = timeDifference / (60 * 60 * 24 * 30);
            long days = timeDifference / (60 * 60 * 24);
            long remainingSeconds = timeDifference - days * (60 * 60 * 24);
            long hours = remainingSeconds / 3600;
            long remainingMinutes = remainingSeconds - hours * 3600;
            long minutes = remainingMinutes / 60;
            if (days <= 1) {
                if (days > 0) {
                    dateTime = "昨天" + FormatUtils.formatDate(date, 5);
                } else {
                    if (hours > 0) {
                        dateTime = hours + "小时前";

                    } else {
                        if (minutes == 0) dateTime = "刚刚";
                        else
                            dateTime = minutes + "分钟前";
                    }
                }
            } else {
                dateTime = FormatUtils.formatDate(date, 7);
            }
        } else {
            dateTime = FormatUtils.formatDate(date, 12);
        }
        textView.setText(dateTime);
    }

}
