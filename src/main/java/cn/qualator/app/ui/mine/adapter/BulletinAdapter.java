/*
 * Builds one bulletin view per ExpandCouponUser on request, filling it with the user's nickname,
 * text and avatar.
 */
package cn.qualator.app.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.utils.glide.ImageLoader;

import java.util.List;

/**
 * 免费领好礼滚动播报：谁领到了好礼（头像、昵称、说明）
 */
public class BulletinAdapter extends me.bakumon.library.adapter.BulletinAdapter<ExpandCouponUser> {
    /**
     * Kept for ImageLoader, which is given this Activity as its context when loading avatars.
     */
    private final Activity activity;

    public BulletinAdapter(Activity activity, List<ExpandCouponUser> users) {
        super(activity, users);
        this.activity = activity;
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_roll_view);
        ExpandCouponUser user = mData.get(position);
        ((TextView) view.findViewById(R.id.txt_title)).setText(user.getNickname());
        ((TextView) view.findViewById(R.id.txt_content)).setText(user.getText());
        // icon_default_avatar is passed to ImageLoader along with the avatar URL and target view.
        ImageLoader.loadImage(activity, user.getAvatar(), (ImageView) view.findViewById(R.id.img), R.drawable.icon_default_avatar);
        return view;
    }
}
