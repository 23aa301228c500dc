// Stand-in for the Easemob UI kit (com.hyphenate.easeui): text box, "+" and send button.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    final EditText editText;
    final Button moreButton;
    final Button sendButton;

    /**
     * Has only a text box, "+" and send here; the kit's primary menu also has voice and emoji
     * buttons.
     */
    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        moreButton = new Button(context);
        moreButton.setText("+");
        editText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(moreButton);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendButton);
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
