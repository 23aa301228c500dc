// Stand-in for the Easemob UI kit (com.hyphenate.easeui): message list above the input menu.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        inputMenu = new EaseChatInputMenu(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(messageListLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputMenu);
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }
}
