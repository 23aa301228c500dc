/*
 * Builds a messages screen with two lists: message categories in the upper RecyclerView and chat
 * conversations in a swipeable list below it. Conversations come from the EMClient chat manager.
 * Each load refills conversationInfos and posts to a main-looper handler, which sorts them, wraps
 * them into chatMessages, collects their ids and asks the presenter for user profiles. The
 * presenter callbacks then update state in turn: onUserInfosLoaded merges profiles into the shared
 * chat-user map from UserManager and rebuilds the adapter rows through toMessageUsers, while
 * onGroupChatsLoaded registers chat rooms in the same map and reorders or flags chatMessages.
 * Resuming the screen, pull-to-refresh and the read buttons all restart this chain. initListener
 * uses both adapters that initView creates, so initView must already have run.
 */
package cn.qualator.app.ui.message.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.ConversationSorter;
import app.util.CustomerServiceUtils;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LogUtils;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.ProgressListener;
import cn.qualator.app.model.bean.ChatMessage;
import cn.qualator.app.model.bean.ChatUserBean;
import cn.qualator.app.model.bean.GroupChatInfo;
import cn.qualator.app.model.bean.MessageCategory;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.MessageUser;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.event.RefreshMessageChatListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.MessagePresenter;
import cn.qualator.app.ui.mvp.view.MessageView;
import cn.qualator.app.ui.message.adapter.MessageAdapter;
import cn.qualator.app.ui.message.adapter.MessageCategoryAdapter;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MessageView so the presenter can deliver each response to one of the on...Loaded
 * methods below, all of which check isSuccess before touching state.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and bound to the upper list; its rows are replaced wholesale in
     * onMessageCategoriesLoaded.
     */
    private MessageCategoryAdapter messageCategoryAdapter;
    /**
     * Created lazily on the first delete and reused afterwards; each show sets its text and both
     * buttons again, so the confirm handler always refers to the latest conversation and position.
     */
    private CustomRoundDialog deleteDialog;
    private MessageAdapter messageAdapter;
    /**
     * Raw conversation wrappers filled by loadConversations; each fill clears it first, so it only
     * holds the latest load.
     */
    private List<EaseConversationInfo> conversationInfos = new ArrayList<>();
    /**
     * Display order for conversation rows: rebuilt from conversationInfos by the handler,
     * reordered by updateTopState, flagged by updateMuteState and trimmed on delete;
     * toMessageUsers turns it into adapter rows.
     */
    private List<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Conversation ids sent to loadGroupChatDetails; refilled with every handler rebuild.
     */
    private List<String> conversationIds = new ArrayList<>();
    private ConversationSorter conversationHelper;
    private List<MessageCategory> messageCategories = new ArrayList<>();
    /**
     * Receives the combined unread count from onUnreadMessagesLoaded; the call is skipped while it
     * is null.
     */
    private ProgressListener unreadCountListener;
    // 定义 Handler
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Cleared before the null check, so old ids never survive a rebuild, even when the
            // list is null.
            conversationIds.clear();
            if (conversationInfos != null) {
                // Sorting before wrapping means chatMessages follows the sorter's order until
                // updateTopState moves topped rooms to the front.
                conversationHelper.sort(conversationInfos);
                // New ChatMessage objects replace the old ones, so top and mute flags from an
                // earlier onGroupChatsLoaded are dropped until that callback runs again.
                chatMessages.clear();
                // 为每个会话创建消息项，并收集会话ID
                for (int i = 0; i < conversationInfos.size(); i++) {
                    EaseConversationInfo conversationInfo = conversationInfos.get(i);
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setConversationInfo(conversationInfo);
                    chatMessages.add(chatMessage);
                    // The cast holds because loadConversations only stores EMConversation objects
                    // in these wrappers.
                    EMConversation conversation = (EMConversation) conversationInfo.getInfo();
                    if (conversation != null) {
                        String conversationId = conversation.conversationId();
                        // A conversation with an empty id still gets a row but is left out of the
                        // ids sent for group details.
                        if (AppUtils.isNotEmpty(conversationId)) {
                            conversationIds.add(conversationId);
                        }
                    }
                }
            }

            // The adapter is only refreshed in onUserInfosLoaded, so the rebuilt chatMessages stay
            // off screen until that callback runs.
            presenter.loadUserInfos();
        }
    };
    /**
     * Gives every row, whatever its view type, one red delete item on the right side and no left
     * menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The delete item is a fixed 70dp wide, converted to pixels, and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 创建右侧菜单项
            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageActivity.this)
                    .setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.color_D64646))
                    .setText("删除")
                    .setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.white))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 将右侧菜单项添加到右侧菜单中
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Handles taps on swipe menu items; the menu is closed before acting so it does not stay open
     * behind the dialog.
     */
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 关闭菜单
            menuBridge.closeMenu();
            // 获取菜单方向
            int direction = menuBridge.getDirection();
            // 获取菜单 position
            int menuPosition = menuBridge.getPosition();
            // Only the right-hand menu is handled, and its single item is delete, so menuPosition
            // is not needed to tell items apart.
            if (direction == -1) {
                // adapterPosition indexes messageAdapter's data; a missing row or missing wrapper
                // means no dialog is shown.
                MessageUser messageUser = messageAdapter.getItem(adapterPosition);
                if (messageUser != null) {
                    EaseConversationInfo conversationInfo = messageUser.getInfo();
                    if (conversationInfo != null) {
                        EMConversation conversation = (EMConversation) conversationInfo.getInfo();
                        // 右侧删除菜单
                        showDeleteConversationDialog(conversation, adapterPosition);
                    }
                }
            }
        }
    };

    /**
     * Carries no extras; everything the screen shows is loaded after it starts.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        super.initData();
        // Logs in to the chat server only when the app user is logged in but the chat side is not,
        // using the app user id as the chat user name.
        if (UserManager.isLoggedIn()) {
            if (!AppBootstrap.getInstance().isLoggedIn()) {
                loginChatServer(String.valueOf(UserManager.getUserId()), "<chat-password>");
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull reloads conversations and unread counts; the spinner is stopped in
        // onMessageCategoriesLoaded or onError, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (UserManager.isLoggedIn()) {
                    loadConversations();
                    presenter.loadUnreadMessages();
                }
            }
        });
        messageCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while offline; logged-out users go to the login screen instead
                // of a category page.
                if (AppUtils.isNetworkAvailable()) {
                    if (UserManager.isLoggedIn()) {
                        MessageCategory messageCategory = messageCategoryAdapter.getItem(position);
                        if (messageCategory != null) {
                            // Dispatches on the category code string; a code not in this chain
                            // does nothing. Activity notices and platform notices share
                            // SystemMessageActivity and differ only by the 3 or 4 passed in.
                            if ("MN_HTXX".equals(messageCategory.getCategoryCode())) {
                                // 互动消息
                                Intent intent = InteractMessageActivity.newIntent(MessageActivity.this, new MessageList.InteractiveUnread());
                                startActivity(intent);
                            } else if ("MN_JYWL".equals(messageCategory.getCategoryCode())) {
                                // 交易物流
                                Intent intent = LogisticsMessageActivity.createIntent(MessageActivity.this);
                                startActivity(intent);
                            } else if ("MN_HDTZ".equals(messageCategory.getCategoryCode())) {
                                // 活动通知
                                Intent intent = SystemMessageActivity.createIntent(MessageActivity.this, 3);
                                startActivity(intent);
                            } else if ("MN_PTTZ".equals(messageCategory.getCategoryCode())) {
                                // 平台通知
                                Intent intent = SystemMessageActivity.createIntent(MessageActivity.this, 4);
                                startActivity(intent);
                            } else if ("MN_QBTZ".equals(messageCategory.getCategoryCode())) {
                                // 钱包通知
                                Intent intent = WalletNoticeActivity.newIntent(MessageActivity.this);
                                startActivity(intent);
                            } else if ("MN_MSTZ".equals(messageCategory.getCategoryCode())) {
                                // 买手通知
                                Intent intent = BuyerNoticeActivity.getBuyerNoticeIntent(MessageActivity.this, messageCategory.getCategoryId());
                                startActivity(intent);
                            } else if ("MN_CZZS".equals(messageCategory.getCategoryCode())) {
                                // 创作者
                                Intent intent = CreatorMessageActivity.getCreatorMessageIntent(MessageActivity.this, messageCategory.getCategoryId());
                                startActivity(intent);
                            }
                        }
                    } else {
                        LoginNavigator.getInstance().navigateToLogin(MessageActivity.this);
                    }
                }
            }
        });

        // Opening a conversation: system conversations are ignored, single chats open ChatActivity
        // with the type EaseCommonUtils derives, and chat rooms are resolved through the shared
        // chat-user map. Other conversation types do nothing.
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageUser messageUser = messageAdapter.getItem(position);
                if (messageUser != null) {
                    EaseConversationInfo conversationInfo = messageUser.getInfo();
                    if (conversationInfo != null) {
                        Object info = conversationInfo.getInfo();
                        if (info instanceof EMConversation) {
                            EaseSystemMsgManager instance = EaseSystemMsgManager.getInstance();
                            EMConversation conversation = (EMConversation) info;
                            if (!instance.isSystemConversation(conversation)) {
                                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                                    // 单聊
                                    int chatType = EaseCommonUtils.getChatType(conversation);
                                    ChatActivity.start(MessageActivity.this, conversation.conversationId(), chatType);
                                } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                    // 群聊
                                    String toChatUsername = conversation.conversationId();
                                    // Chat rooms only open when onGroupChatsLoaded has already put
                                    // an entry for this id into the map; otherwise the tap does
                                    // nothing.
                                    Map<String, ChatUserBean> chatUsers = UserManager.getChatUsers();
                                    if (chatUsers != null) {
                                        ChatUserBean chatUserBean = chatUsers.get(toChatUsername);
                                        if (chatUserBean != null) {
                                            GroupChatInfo chatRoomHome = chatUserBean.getChatRoomHome();
                                            // Entries from onGroupChatsLoaded are keyed by room
                                            // id, so a match opens the chat with group id, name
                                            // and member count; the fallback opens by conversation
                                            // id alone. Both pass chat type 3, the type stored for
                                            // rooms.
                                            if (chatRoomHome.getChatRoomId().equals(toChatUsername)) {
                                                ChatActivity.start(MessageActivity.this, chatRoomHome.getGroupId(), chatRoomHome.getGroupName(),
                                                        chatRoomHome.getChatQuantity(), chatRoomHome.getChatRoomId(), 3);
                                            } else {
                                                ChatActivity.start(MessageActivity.this, conversation.conversationId(), 3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        // 初始化 RecyclerView 并设置菜单创建器
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单点击监听器
        swipeRecyclerView.setOnItemMenuClickListener(menuItemClickListener);
        // 设置适配器和其他必要设置
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Zero spacing on all sides, so rows sit flush.
        swipeRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        messageAdapter = new MessageAdapter(this);
        swipeRecyclerView.setAdapter(messageAdapter);
        // 类别
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        messageCategoryAdapter = new MessageCategoryAdapter(this);
        recyclerView.setAdapter(messageCategoryAdapter);
        // Created here because the handler sorts with it; a rebuild before initView would have no
        // sorter.
        conversationHelper = new ConversationSorter();
    }

    /**
     * After a successful mark-as-read, room settings and unread counts are fetched again so the
     * screen shows the new read state.
     */
    @Override
    public void onReadStateUpdated(BaseResponse response) {
        if (response.isSuccess()) {
            // 已读成功
            presenter.loadGroupChats();
            presenter.loadUnreadMessages();// 未读信息
        }
    }

    /**
     * Deletes a conversation locally and on the server, then drops its row at once without waiting
     * for the server's answer.
     */
    private void showDeleteConversationDialog(EMConversation conversation, int position) {
        if (deleteDialog == null) {
            // The 2 picks the dialog's style; the instance is kept for later deletes.
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setContentText("删除该聊天？");
        deleteDialog.setContentGravity(Gravity.START); // 左对齐
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversation != null) {
                    // The local delete runs first, so a later local reload no longer finds the
                    // conversation even if the server call fails; the server callback ignores both
                    // outcomes.
                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                    EMClient.getInstance().chatManager().deleteConversationFromServer(conversation.conversationId(), conversation.getType(),
                            true, new EMCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int i, String s) {
                                }
                            });
                    // The row is removed by the position captured when the dialog opened.
                    messageAdapter.remove(position);
                    // Walks backwards so that removing an entry does not shift the next one past
                    // the loop; every entry with the same id is removed, so a later rebuild from
                    // chatMessages cannot bring the row back. conversationInfos still holds it
                    // until the next load.
                    for (int i = chatMessages.size() - 1; i >= 0; i--) {
                        EMConversation listed = (EMConversation) chatMessages.get(i).getConversationInfo().getInfo();
                        if (conversation.conversationId().equals(listed.conversationId())) chatMessages.remove(i);
                    }
                }
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Three paths: fetch from the server, read the local store, or log in to chat first, which
     * comes back here on success.
     */
    private void loadConversations() {
        if (AppBootstrap.getInstance().isLoggedIn()) {
            // 登录了环信，加载环信会话
            if (UserManager.isChatConnected() && EMClient.getInstance().chatManager().getAllConversations().isEmpty()) {
                // 从服务器加载会话列表
                EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
                    @Override
                    public void onSuccess(Map<String, EMConversation> conversations) {
                        // Cleared inside the callback, so the previous list stays until results
                        // arrive.
                        conversationInfos.clear();
                        if (conversations != null) {
                            for (Map.Entry<String, EMConversation> stringEMConversationEntry : conversations.entrySet()) {
                                EMConversation conversation = stringEMConversationEntry.getValue();
                                if (conversation != null) {
                                    EaseConversationInfo info = new EaseConversationInfo();
                                    info.setInfo(conversation);
                                    EMMessage lastMessage = conversation.getLastMessage();
                                    if (lastMessage != null) {
                                        info.setTimestamp(lastMessage.getMsgTime());
                                    }
                                    conversationInfos.add(info);
                                }
                            }
                        }

                        // Posted even for a null or empty map, so the screen is rebuilt as an
                        // empty list.
                        handler.sendEmptyMessage(0);
                    }

                    // A failed fetch leaves conversationInfos and the rows as they were and posts
                    // nothing.
                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
            } else {
                // 从本地加载会话列表
                Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
                conversationInfos.clear();
                // With an empty local store nothing is posted, so the rows already shown stay even
                // though conversationInfos is now empty.
                if (!allConversations.isEmpty()) {
                    for (Map.Entry<String, EMConversation> conversationEntry : allConversations.entrySet()) {
                        EMConversation conversation = conversationEntry.getValue();
                        if (conversation != null) {
                            EaseConversationInfo info = new EaseConversationInfo();
                            info.setInfo(conversation);
                            EMMessage lastMessage = conversation.getLastMessage();
                            if (lastMessage != null) {
                                info.setTimestamp(lastMessage.getMsgTime());
                            }
                            conversationInfos.add(info);
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        } else {
            // Same user name as initData; a successful login calls loadConversations again.
            loginChatServer(String.valueOf(UserManager.getUserId()), "<chat-password>");
        }
    }

    /**
     * Does nothing offline, so no retry is scheduled; the next resume or refresh tries again.
     */
    private void loginChatServer(String username, String password) {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            return;
        }

        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loading stored conversations into memory first lets the following
                // loadConversations read them from getAllConversations.
                EMClient.getInstance().chatManager().loadAllConversations();
                loadConversations();
            }

            @Override
            public void onProgress(int progress, String status) { }

            @Override
            public void onError(int code, String error) {
                LogUtils.log("Message", code + "登录聊天服务器失败！");
                LogUtils.log("Message", code + error);
                // Any failure except the already-logged-in code logs the chat client out; an
                // existing session is kept.
                if (code != EMError.USER_ALREADY_LOGIN) {
                    EMClient.getInstance().logout(false);
                }
            }
        });
    }

    /**
     * 会话列表的行：会话与其对方的头像昵称
     */
    private List<MessageUser> toMessageUsers(List<ChatMessage> messages, Map<String, ChatUserBean> chatUsers, List<UserBasicInfo> userInfos) {
        // Builds one row per chatMessages entry, in the same order. The room name and avatar from
        // the map are set first, and a user profile whose id string equals the conversation id
        // overrides them; e.g. for conversation "1024", a room entry's group name is replaced by
        // the nickname of the profile with user id 1024. If several profiles match, the last one
        // wins.
        List<MessageUser> users = new ArrayList<>();
        for (ChatMessage message : messages) {
            MessageUser user = new MessageUser();
            user.setInfo(message.getConversationInfo());
            EMConversation conversation = (EMConversation) message.getConversationInfo().getInfo();
            if (conversation != null) {
                EaseUserBean easeUser = new EaseUserBean();
                easeUser.setUsername(conversation.conversationId());
                // chatUsers must be non-null; onUserInfosLoaded passes the map it has just written
                // into.
                ChatUserBean chatUser = chatUsers.get(conversation.conversationId());
                if (chatUser != null && chatUser.getChatRoomHome() != null) {
                    easeUser.setNickname(chatUser.getChatRoomHome().getGroupName());
                    easeUser.setAvatar(chatUser.getChatRoomHome().getAvatarUrl());
                }
                if (userInfos != null) {
                    for (UserBasicInfo userInfo : userInfos) {
                        if (String.valueOf(userInfo.getUserId()).equals(conversation.conversationId())) {
                            easeUser.setNickname(userInfo.getNickname());
                            easeUser.setAvatar(userInfo.getAvatar());
                        }
                    }
                }
                // A row whose wrapper holds no conversation keeps no user bean and still appears
                // in the list.
                user.setEaseUser(easeUser);
            }
            users.add(user);
        }
        return users;
    }

    /**
     * A null profile yields an empty bean with no user name, avatar or nickname.
     */
    private ChatUserBean buildChatUser(String chatUserName, UserBasicInfo userInfo) {
        ChatUserBean chatUserBean = new ChatUserBean();
        if (userInfo != null) {
            chatUserBean.setUsername(chatUserName);
            chatUserBean.setAvatar(userInfo.getAvatar());
            chatUserBean.setNickname(userInfo.getNickname());
        }
        return chatUserBean;
    }

    @Override
    public void onError() {
        // Stops the pull-to-refresh spinner when a presenter request fails.
        refreshLayout.finishRefresh();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(MessageActivity.this);
    }

    /**
     * Handles the title bar and header buttons; every action except back needs the network and
     * does nothing offline.
     */
    @OnClick({R.id.img_back, R.id.img_read, R.id.rl_message_customer, R.id.txt_all_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_read:
                if (AppUtils.isNetworkAvailable()) {
                    // 已读
                    if (UserManager.isLoggedIn()) {
                        // Chats are marked read locally before loadConversations, so the reload
                        // reads the cleared unread state. presenter.markAllRead then runs with
                        // null arguments, and its result arrives in onReadStateUpdated.
                        EMClient.getInstance().chatManager().markAllConversationsAsRead();
                        if (UserManager.isLoggedIn()) {
                            loadConversations();
                            presenter.markAllRead(null, null);
                        } else {
                            presenter.markAllRead(null, null);
                        }
                    } else {
                        LoginNavigator.getInstance().navigateToLogin(MessageActivity.this);
                    }
                }
                break;
            case R.id.rl_message_customer:
                // 客服
                if (AppUtils.isNetworkAvailable()) {
                    if (UserManager.isLoggedIn()) {
                        CustomerServiceUtils.openCustomerService(this);
                    } else {
                        LoginNavigator.getInstance().navigateToLogin(MessageActivity.this);
                    }
                }
                break;
            case R.id.txt_all_read:
                // 全部已读
                if (AppUtils.isNetworkAvailable()) {
                    if (UserManager.isLoggedIn()) {
                        // Same steps as the read icon: mark chats read locally, reload and mark
                        // all read through the presenter.
                        EMClient.getInstance().chatManager().markAllConversationsAsRead();
                        loadConversations();
                        presenter.markAllRead(null, null);
                    } else {
                        LoginNavigator.getInstance().navigateToLogin(MessageActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending rebuild messages, so handleMessage cannot call the presenter after the
            // screen is gone.
            handler.removeCallbacksAndMessages(null);// 清除所有回调和消息
        }
        unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageChatListEvent(RefreshMessageChatListEvent refresh) {
        // 清空消息聊天列表
        if (messageAdapter != null) {
            // Only the visible rows are cleared; chatMessages and conversationInfos stay, so the
            // next onUserInfosLoaded fills the list again.
            messageAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads conversations, unread counts and room settings;
        // logged-out users keep whatever is shown.
        if (UserManager.isLoggedIn()) {
            loadConversations();
            presenter.loadUnreadMessages();// 未读信息
            presenter.loadGroupChats();
        }
    }

    @Override
    public void onUserInfosLoaded(BaseResponse<List<UserBasicInfo>> response) {
        // Profiles are stored under the user id as a string and replace any existing entry with
        // that key. The rows are then rebuilt from chatMessages, and the list is shown only while
        // conversationInfos is non-empty.
        if (response.isSuccess()) {
            List<UserBasicInfo> userBasicInfos = response.getData();
            Map<String, ChatUserBean> chatUsers = UserManager.getChatUsers();
            if (userBasicInfos != null && userBasicInfos.size() > 0) {
                for (UserBasicInfo userInfo : userBasicInfos) {
                    chatUsers.put(String.valueOf(userInfo.getUserId()), buildChatUser(String.valueOf(userInfo.getUserId()), userInfo));
                }
            }
            UserManager.setChatUsers(chatUsers);
            messageAdapter.setNewData(toMessageUsers(chatMessages, chatUsers, userBasicInfos));
            if (conversationInfos != null && conversationInfos.size() > 0) {
                swipeRecyclerView.setVisibility(View.VISIBLE);
            } else {
                swipeRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUnreadMessagesLoaded(BaseResponse<List<MessageUnread>> response) {
        if (response.isSuccess()) {
            List<MessageUnread> data = response.getData();
            if (data != null && data.size() > 0) {
                // The total counts chat unread messages plus the server's total from the first
                // entry only; e.g. 5 unread chat messages and a total of "12" report 17. Chat
                // unread counts only when the chat side is logged in.
                int langId = 0;
                MessageUnread messageUnread = data.get(0);
                if (AppBootstrap.getInstance().isLoggedIn()) {
                    langId = EMClient.getInstance().chatManager().getUnreadMessageCount();
                }
                int total = 0;
                if (messageUnread != null && !TextUtils.isEmpty(messageUnread.getTotal())) {
                    total = Integer.parseInt(messageUnread.getTotal());
                }
                if (unreadCountListener != null)
                    unreadCountListener.onProgress(langId + total);
            }
        }
    }

    @Override
    public void onMessageCategoriesLoaded(BaseResponse<List<MessageCategory>> response) {
        // The spinner stops whether or not the response succeeded.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<MessageCategory> data = response.getData();
            messageCategories.clear();
            // The adapter receives the response list directly; a failed response leaves the old
            // categories in place.
            messageCategoryAdapter.setNewData(data);
        }
    }

    @Override
    public void onGroupChatsLoaded(BaseResponse<List<GroupChatInfo>> response) {
        if (response.isSuccess()) {
            // Each room is stored under its chat room id with chat type 3, the type the tap
            // handler relies on. An empty or failed response changes nothing.
            List<GroupChatInfo> groupChatInfos = response.getData();
            if (groupChatInfos != null && groupChatInfos.size() > 0) {
                Map<String, ChatUserBean> chatUsers = UserManager.getChatUsers();
                for (GroupChatInfo groupChatInfo : groupChatInfos) {
                    ChatUserBean chatUserBean = new ChatUserBean();
                    chatUserBean.setChatType(3);
                    chatUserBean.setChatRoomHome(groupChatInfo);
                    chatUsers.put(groupChatInfo.getChatRoomId(), chatUserBean);
                    // Topping runs before muting for each room; later rooms in the response end up
                    // further forward, e.g. topped rooms A then B leave B at index 0 and A at 1.
                    // These changes appear only when toMessageUsers runs again.
                    updateTopState(groupChatInfo);
                    updateMuteState(groupChatInfo);
                }
                UserManager.setChatUsers(chatUsers);
                // Group details are requested only for ids from the last rebuild; with none, the
                // conversation list is hidden.
                if (conversationIds != null && conversationIds.size() > 0) {
                    presenter.loadGroupChatDetails(conversationIds);
                } else {
                    swipeRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only sets the mute flag when disturbed is true and never clears it; only the first entry
     * with the room's id is changed.
     */
    private void updateMuteState(GroupChatInfo groupChatInfo) {
        GroupChatInfo.GroupChatSetting chatSetting = groupChatInfo.getChatSetting();
        if (chatSetting != null && chatSetting.disturbed) {
            if (chatMessages != null) {
                for (int i = 0; i < chatMessages.size(); i++) {
                    ChatMessage chatMessage = chatMessages.get(i);
                    if (chatMessage != null) {
                        EaseConversationInfo conversationInfo = chatMessage.getConversationInfo();
                        if (conversationInfo != null) {
                            EMConversation conversation = (EMConversation) conversationInfo.getInfo();
                            if (conversation != null) {
                                String conversationId = conversation.conversationId();
                                if (groupChatInfo.getChatRoomId().equals(conversationId)) {
                                    // 找到相同的聊天室
                                    chatMessage.setIs_mute(chatSetting.disturbed);// 静默状态标识
                                    chatMessages.set(i, chatMessage);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the first entry matching a topped room to the front of chatMessages and sets its top
     * flag; rooms that are not topped keep their place.
     */
    private void updateTopState(GroupChatInfo groupChatInfo) {
        GroupChatInfo.GroupChatSetting chatSetting = groupChatInfo.getChatSetting();
        if (chatSetting != null && chatSetting.topped) {
            if (chatMessages != null) {
                for (int i = 0; i < chatMessages.size(); i++) {
                    ChatMessage chatMessage = chatMessages.get(i);
                    if (chatMessage != null) {
                        EaseConversationInfo conversationInfo = chatMessage.getConversationInfo();
                        if (conversationInfo != null) {
                            EMConversation conversation = (EMConversation) conversationInfo.getInfo();
                            if (conversation != null) {
                                String conversationId = conversation.conversationId();
                                if (groupChatInfo.getChatRoomId().equals(conversationId)) {
                                    // 找到相同的聊天室
                                    chatMessage.setIs_top(chatSetting.topped);// 置顶状态标识
                                    // Removing before inserting at 0 keeps a single copy of the
                                    // entry; the break is needed because indexes have shifted.
                                    chatMessages.remove(i);
                                    chatMessages.add(0, chatMessage);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
