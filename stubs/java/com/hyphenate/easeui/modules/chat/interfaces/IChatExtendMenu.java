// Stand-in for the Easemob UI kit (com.hyphenate.easeui): the chat's extend ("+") menu.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(String name, int drawableRes, int itemId);

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
