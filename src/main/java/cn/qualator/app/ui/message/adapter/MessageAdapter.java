package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageUser;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.Date;

/**
 * Conversation list rows. They combine a chat conversation, for the digest, time and unread count,
 * with a user bean, for the avatar and nickname.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageUser, BaseViewHolder> {
    private Context context;

    public MessageAdapter(Context context) {
        super(R.layout.item_message, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageUser item) {
        EaseConversationInfo conversationInfo = item.getInfo();
        EaseUserBean easeUser = item.getEaseUser();
        // The wrapped info must be an EMConversation. Any other type throws ClassCastException
        // here.
        EMConversation info = (EMConversation) conversationInfo.getInfo();
        if (info != null) {
            String conversationId = info.conversationId();
            // Digest and time are only written when the conversation holds at least one message.
            if (info.getAllMsgCount() != 0) {
                EMMessage lastMessage = info.getLastMessage();
                helper.setText(R.id.txt_content, EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)));
                helper.setText(R.id.txt_time, EaseDateUtils.getTimestampString(context, new Date(lastMessage.getMsgTime())));
            }
            //显示未读消息气泡
            TextView txtUnreadMsg = helper.getView(R.id.txt_unread_msg);
            // The badge is hidden at zero so that a recycled row does not keep a previous count.
            if (info.getUnreadMsgCount() > 0) {
                txtUnreadMsg.setText(info.getUnreadMsgCount() + "");
                txtUnreadMsg.setVisibility(View.VISIBLE);
            } else {
                txtUnreadMsg.setVisibility(View.GONE);
            }
            // This runs after the digest, so a saved unsent draft for this conversation replaces
            // the last-message text.
            String unsendMsg = EasePreferenceManager.getInstance().getUnSendMsgInfo(conversationId);
            if (!TextUtils.isEmpty(unsendMsg)) {
                helper.setText(R.id.txt_content, unsendMsg);
            }
        }

        if (easeUser != null) {
            ImageView imgAvatar = helper.getView(R.id.img_head);
            GlideUtils.loadImageSimple(context, easeUser.getAvatar(), imgAvatar, R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name, easeUser.getNickname());
        }
    }
}
