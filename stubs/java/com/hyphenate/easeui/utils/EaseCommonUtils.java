// Stand-in for the Easemob UI kit (com.hyphenate.easeui): common helpers.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static float sp2px(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getChatType(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return CHATTYPE_GROUP;
        }
        return conversation.getType() == EMConversation.EMConversationType.ChatRoom ? CHATTYPE_CHATROOM : CHATTYPE_SINGLE;
    }

    /**
     * The context goes unused and the labels are fixed Chinese text; the kit reads these labels
     * from its string resources.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            case CUSTOM:
                Object title = message.ext().get("easeTitle");
                return title != null ? "[分享]" + title : "[" + ((EMCustomMessageBody) message.getBody()).event() + "]";
            default:
                return "";
        }
    }
}
