/*
 * Draws a contact-card message in a chat list. The nickname and avatar link are read from the
 * custom message body's parameter map, not from the extension map used by the share cards. Glide
 * loads the avatar and shows the default avatar picture while loading and on error.
 */
package cn.qualator.app.ui.chat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.Map;

public class EaseChatRowUserCard extends EaseChatRow {
    private TextView nickNameView;
    private ImageView avatarView;

    public EaseChatRowUserCard(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_user_card : R.layout.ease_row_received_user_card, this);
    }

    @Override
    protected void onFindViewById() {
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        avatarView = (ImageView) findViewById(R.id.head_Image_view);
    }

    @Override
    protected void onSetUpView() {
        // The body is cast to a custom body without a type check, so this row must only be used
        // for custom messages.
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> map = body.getParams();
        String nickname = map.get("nickname");
        String avatar = map.get("avatar");
        nickNameView.setText(nickname);
        com.bumptech.glide.Glide.with(getContext())
                .load(avatar)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(avatarView);
    }
}
