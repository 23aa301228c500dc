/*
 * Draws a shared-content card in a chat list, filling the title and description text from the
 * message extension map and choosing an avatar picture. The base row calls the inflate, find-view
 * and set-up hooks in that order, so the three view fields are set before onSetUpView reads them.
 * When the avatar value holds a JSON list of links, the pictures are fetched on a background
 * thread, combined, and posted back to the UI thread. Otherwise a single image link or the app
 * logo is shown.
 */
package cn.qualator.app.ui.chat;

import app.util.ImageUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

public class EaseChatRowShare extends EaseChatRow {

    private TextView titleView;
    private TextView nickNameView;
    private ImageView avatarView;

    public EaseChatRowShare(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // showSenderType picks the sent or the received layout, and both must contain the three
        // ids looked up below.
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_share : R.layout.ease_row_received_share, this);
    }

    @Override
    protected void onFindViewById() {
        titleView = (TextView) findViewById(R.id.user_title);
        nickNameView = (TextView) findViewById(R.id.user_nick_name);
        avatarView = (ImageView) findViewById(R.id.head_Image_view);
    }

    @Override
    protected void onSetUpView() {
        // Rows are reused for other messages, so the previous picture is cleared before a new one
        // is chosen.
        avatarView.setImageBitmap(null);
        avatarView.setImageResource(0);
        if (message.ext() != null) {
            String title = (String) message.ext().get("easeTitle");
            String desc = (String) message.ext().get("easeDesc");
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            nickNameView.setText(TextUtils.isEmpty(desc) ? "" : desc);
            String avatar = (String) message.ext().get("easeAvatar");
            String imageUrl = (String) message.ext().get("easeImageUrl");
            if (!TextUtils.isEmpty(avatar)) {
                // The avatar value is parsed as a JSON array of link strings. With an empty array
                // the code falls back to the image link, then to the logo.
                List<String> avatarList = (List<String>) com.alibaba.fastjson.JSON.parse(avatar);
                if (avatarList != null && avatarList.size() > 0) {
                    loadAvatars(getContext(), avatarList);
                } else if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader.loadImage(context, imageUrl, avatarView, 0);
                } else {
                    avatarView.setImageResource(R.mipmap.ic_logo);
                }
            } else if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImage(context, imageUrl, avatarView, 0);
            } else {
                avatarView.setImageResource(R.mipmap.ic_logo);
            }
        }
    }

    private void loadAvatars(Context context, List<String> avatars) {
        // Records the message this row shows now, so that a result arriving after the row has been
        // rebound to another message is dropped.
        final Object shownMessage = message;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> images = new ArrayList<>();
                for (int i = 0; i < avatars.size(); i++) {
                    String avatar = avatars.get(i);
                    try {
                        if (!TextUtils.isEmpty(avatar)) {
                            Bitmap bitmap = ImageLoader.loadBitmap(context, avatar, 42, 42);
                            if (bitmap != null) {
                                images.add(bitmap);
                            }
                        } else {
                            // Blank entries get the default avatar picture only at indices 0 to 2;
                            // for example, a list of five blanks yields three pictures.
                            if (i >= 3) {
                                continue;
                            }
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_avatar);
                            if (bitmap != null) {
                                images.add(bitmap);
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one entry is printed and skipped, so the remaining entries
                        // still load.
                        e.printStackTrace();
                    }
                }
                Bitmap bitmap = ImageUtils.merge(images, 100, 100);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (message != shownMessage) {
                            return;
                        }
                        // A single loaded picture is shown as it is; zero or several pictures use
                        // the merged bitmap.
                        avatarView.setImageBitmap(images.size() == 1 ? images.get(0) : bitmap);
                    }
                });
            }
        }).start();
    }
}
