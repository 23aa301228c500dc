/*
 * Draws a shared-post card in a chat list showing the poster's nickname, avatar, text and one
 * media preview, all taken from the message extension map. The avatar value is a JSON array of
 * links, and only the first link is loaded. The preview is a video frame when the link is
 * recognised as a video, an image otherwise, and the app logo when the link is empty.
 */
package cn.qualator.app.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundImageView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.jkdsking.banner.utils.FileTypeUtil;

import java.util.List;

public class EaseChatRowShareTrend extends EaseChatRow {
    private TextView contentView;
    private TextView nickNameView;
    private RoundImageView avatarView;
    private ImageView imageView;

    public EaseChatRowShareTrend(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_share_trend : R.layout.ease_row_received_share_trend, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.txt_content);
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        avatarView = (RoundImageView) findViewById(R.id.head_Image_view);
        imageView = (ImageView) findViewById(R.id.img);
    }

    @Override
    protected void onSetUpView() {
        // Clears the avatar left by a previous message before the new one is loaded.
        avatarView.setImageBitmap(null);
        avatarView.setImageResource(0);
        if (message.ext() != null) {
            String nickname = (String) message.ext().get("easeNickname");
            String desc = (String) message.ext().get("easeDesc");
            String imageUrl = (String) message.ext().get("easeImageUrl");
            String avatar = (String) message.ext().get("easeAvatar");
            nickNameView.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
            contentView.setText(TextUtils.isEmpty(desc) ? "" : desc);
            if (!TextUtils.isEmpty(avatar)) {
                // An empty parsed list leaves the avatar cleared, while a missing avatar value
                // shows the default avatar picture.
                List<String> avatarList = (List<String>) com.alibaba.fastjson.JSON.parse(avatar);
                if (avatarList != null && avatarList.size() > 0) {
                    ImageLoader.loadImage(context, avatarList.get(0), avatarView, 0);
                }
            } else {
                avatarView.setImageResource(R.drawable.icon_default_avatar);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // FileTypeUtil decides from the link whether to load a still frame of a video or
                // the image itself.
                if (FileTypeUtil.isVideoUrl(imageUrl)) {
                    ImageLoader.loadVideoFrame(context, imageUrl, imageView, 0);
                } else {
                    ImageLoader.loadImage(context, TextUtils.isEmpty(imageUrl) ? "" : imageUrl, imageView, 0);
                }
            } else {
                imageView.setImageResource(R.mipmap.ic_logo);
            }
        }
    }
}
