// Stand-in for the Easemob UI kit (com.hyphenate.easeui): the extend menu as a row of buttons.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
    public interface OnItemClickListener {
        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private OnItemClickListener listener;

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    /**
     * Items sit in one weighted horizontal row here, rather than the kit's grid of icons.
     */
    @Override
    public void registerMenuItem(String name, int drawableRes, int itemId) {
        TextView item = new TextView(getContext());
        item.setId(itemId);
        item.setText(name);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(v, itemId);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId);
    }
}
