// Stand-in for the Easemob UI kit (com.hyphenate.easeui): clicks on a chat row.
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);

    default void onUserAvatarClick(String username) {
    }
}
