/*
 * Shows a full-width bottom sheet that lists the users who helped. Each entry becomes one inflated
 * row with avatar, nickname, description and time. When the list is null or empty, an empty-state
 * layout is shown instead. builder only stores the activity and the list. show builds every row at
 * once into a plain LinearLayout with no recycling, so each entry adds one view, and the close
 * image is the only button.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.utils.glide.ImageLoader;

import java.util.List;

/**
 * 助力记录弹窗：为我助力的好友（头像、昵称、助力说明、时间）
 */
public class InviteUserDialog {
    private final Activity activity;
    private final List<ExpandCouponUser> users;

    private InviteUserDialog(Activity activity, List<ExpandCouponUser> users) {
        this.activity = activity;
        this.users = users;
    }

    public static InviteUserDialog builder(Activity activity, List<ExpandCouponUser> users) {
        return new InviteUserDialog(activity, users);
    }

    public Dialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_user, null);
        LinearLayout list = root.findViewById(R.id.ll_content);
        // A null list and an empty list are handled the same way: the empty layout shows and no
        // rows are built.
        boolean empty = users == null || users.isEmpty();
        root.findViewById(R.id.layout_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            for (ExpandCouponUser user : users) {
                // The row is inflated against list with attachToRoot false, so it takes the
                // LinearLayout's layout params. It is then attached explicitly by addView below.
                View row = LayoutInflater.from(activity).inflate(R.layout.item_invite_user, list, false);
                // The default avatar drawable is the placeholder for users whose avatar is missing
                // or fails to load.
                ImageLoader.loadImage(activity, user.getAvatar(), (ImageView) row.findViewById(R.id.img_avatar), R.drawable.icon_default_avatar);
                ((TextView) row.findViewById(R.id.txt_nickname)).setText(user.getNickname());
                ((TextView) row.findViewById(R.id.txt_desc)).setText(user.getText());
                ((TextView) row.findViewById(R.id.txt_time)).setText(user.getDateTime());
                list.addView(row);
            }
        }
        // The width ratio 1.0f and the bottom gravity make the dialog span the screen's width
        // along the bottom edge.
        final Dialog dialog = DialogBuilder.create(activity)
                .setGravity(Gravity.BOTTOM)
                .setWidthRatio(1.0f)
                .show(root);
        root.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
