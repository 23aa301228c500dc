/*
 * Hosts a ChatFragment for one conversation, using the conversation id and chat type from the
 * launch intent. The title comes from a group name or from a matching member's nickname. The
 * static start and startWithShare helpers build those intents; when a share card is attached,
 * sendShareMessage posts it as a custom chat message before the fragment is added. A new intent
 * for another conversation finishes this screen and relaunches it, while one for the same
 * conversation goes to the default handling. Microphone and camera permissions are requested in
 * initData, and the activity has no presenter.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mine.fragment.ChatFragment;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseMessageShare;
import com.hyphenate.easeui.model.EaseUserBean;

import java.util.Map;

public class ChatActivity extends BaseActivity {
    private String conversationId;
    private int chatType;
    private ChatFragment chatFragment;
    /**
     * The message id passed to the fragment as "history_msg_id"; it is null when the intent does
     * not carry it.
     */
    private String historyMsgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        conversationId = intent.getStringExtra("conversationId");
        // chatType is 1 when the extra is absent. sendShareMessage treats 3 as a chat room, 2 as a
        // group chat and any other value as one-to-one.
        chatType = intent.getIntExtra("chatType", 1);
        historyMsgId = intent.getStringExtra("history_msg_id");
        // 聊天室以群名为标题
        if (chatType == 3 && intent.getStringExtra("groupName") != null) {
            txtTitle.setText(intent.getStringExtra("groupName"));
        }
        EaseMessageShare share = (EaseMessageShare) intent.getSerializableExtra("share");
        if (share != null) {
            // 只发一次
            intent.removeExtra("share");
            // The card goes out before the fragment is added, using the same id and chat type the
            // fragment will show.
            sendShareMessage(conversationId, chatType, share);
        }
        // Searches the shared member list for a username equal to the conversation id. On the
        // first match the nickname replaces the title, including a group name set above.
        for (Map.Entry<Integer, EaseUserBean> entry : EaseGlobal.memberList.entrySet()) {
            EaseUserBean value = entry.getValue();
            if (value.getUsername().equals(conversationId)) {
                txtTitle.setText(value.getNickname());
                break;
            }
        }
        addChatFragment();
    }

    @Override
    public void initData() {
        super.initData();
        requestChatPermissions();
    }

    /**
     * The fragment gets the conversation id, the chat type and the history message id through its
     * arguments.
     */
    private void addChatFragment() {
        chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putInt("chatType", chatType);
        args.putString("history_msg_id", historyMsgId);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, chatFragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        AppUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String conversationId = intent.getStringExtra("conversationId");
        // For the same conversation the default handling runs and this screen stays. For a
        // different one this instance closes and the intent starts a fresh instance, whose
        // initView reads the new extras.
        if (this.conversationId.equals(conversationId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    public static void start(Context context, String conversationId, int chat_type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chat_type);
        context.startActivity(intent);
    }

    /**
     * 打开聊天室（群聊）
     */
    public static void start(Context context, int groupId, String groupName, int chatQuantity, String chatRoomId, int chat_type) {
        Intent intent = new Intent(context, ChatActivity.class);
        // The chat-room id becomes conversationId, and groupName is what initView shows as the
        // title when chat_type is 3.
        intent.putExtra("conversationId", chatRoomId);
        intent.putExtra("chatType", chat_type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("chatQuantity", chatQuantity);
        context.startActivity(intent);
    }

    /**
     * 打开与某人的聊天并发出分享卡片
     */
    public static void startWithShare(Context context, String conversationId, int chat_type, EaseMessageShare share) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chat_type);
        // The share goes in as a Serializable extra; initView reads it back, sends it and removes
        // it.
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    /**
     * 邀请某人加入群聊：打开与其的聊天并发出群分享卡片
     */
    public static void startWithShare(Context context, int groupId, String groupName, int chatQuantity, String conversationId, int chat_type, EaseMessageShare share) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chat_type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("chatQuantity", chatQuantity);
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    /**
     * 分享卡片：自定义消息，扩展字段供分享消息行显示（群聊邀请页也用它发邀请卡片）
     */
    public static void sendShareMessage(String conversationId, int chatType, EaseMessageShare share) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        // The message is of custom type, and its body is built from share.getMessageBodyEvent();
        // the card content travels in the attributes below.
        message.addBody(new EMCustomMessageBody(share.getMessageBodyEvent()));
        message.setTo(conversationId);
        // Example: chatType 2 gives GroupChat, 3 gives ChatRoom, and 1 or any other value gives
        // Chat.
        message.setChatType(chatType == 3 ? EMMessage.ChatType.ChatRoom : chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        // Title, description and jump URL are always set, as empty strings when null. The avatar,
        // serialized to a JSON string, and the image URL are added only when present.
        message.setAttribute("easeTitle", share.getEaseTitle() == null ? "" : share.getEaseTitle());
        message.setAttribute("easeDesc", share.getEaseDesc() == null ? "" : share.getEaseDesc());
        if (share.getEaseAvatar() != null) {
            message.setAttribute("easeAvatar", JSON.toJSONString(share.getEaseAvatar()));
        }
        if (share.getEaseImageUrl() != null) {
            message.setAttribute("easeImageUrl", share.getEaseImageUrl());
        }
        message.setAttribute("easeJumpUrl", share.getEaseJumpUrl() == null ? "" : share.getEaseJumpUrl());
        // Hands the message to the chat client's chat manager; this method attaches no status
        // callback.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects txtTitle and the back-button click to this activity's views.
        ButterKnife.bind(this);
    }

    private void requestChatPermissions() {
        // Requests RECORD_AUDIO and CAMERA through BaseActivity's requestPermissions; the listener
        // callbacks take no action here.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, new UploadListener() {
            @Override
            public void onUploadStart() {

            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] filePaths) {

            }
        });
    }


}
