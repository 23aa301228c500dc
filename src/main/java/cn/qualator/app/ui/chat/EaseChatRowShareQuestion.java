/*
 * Draws a shared-question card in a chat list, reusing the product card layouts for sender and
 * receiver. Only the title and the picture are filled from the message extension map. The picture
 * falls back to the app logo when no image link is present.
 */
package cn.qualator.app.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowShareQuestion extends EaseChatRow {

    private TextView titleView;
    private TextView nickNameView;
    private ImageView avatarView;

    public EaseChatRowShareQuestion(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_share_product :
                R.layout.ease_row_received_share_product, this);
    }

    @Override
    protected void onFindViewById() {
        titleView = (TextView) findViewById(R.id.user_title);
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        avatarView = (ImageView) findViewById(R.id.head_Image_view);
    }

    @Override
    protected void onSetUpView() {
        // Clears any picture left by a message this reused row showed before.
        avatarView.setImageBitmap(null);
        avatarView.setImageResource(0);
        if (message.ext() != null) {

            String title = (String) message.ext().get("easeTitle");
            String imageUrl = (String) message.ext().get("easeImageUrl");
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            // Keeps at least three lines of space for the title even when the question text is
            // short.
            titleView.setMinLines(3);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImage(context, imageUrl, avatarView, 0);
            } else {
                avatarView.setImageResource(R.mipmap.ic_logo);
            }
        }
    }
}
