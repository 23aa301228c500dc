/*
 * Renders coupon helper slots in one of two states, chosen by whether the nickname is empty. A
 * filled slot shows the friend's avatar, a bold dark name and the helped badge. A pending slot
 * shows a fixed avatar, grey normal-weight "待助力" text and no badge.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 扩栏优惠券
 */
public class ExpandCouponUserAdapter extends BaseQuickAdapter<ExpandCouponUser, BaseViewHolder> {

    private Context context;

    public ExpandCouponUserAdapter(Context context) {
        super(R.layout.item_expand_coupon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandCouponUser item) {
        TextView txtNickname = helper.getView(R.id.txt_nickname);
        // Each property set in one branch is also set in the other, so a recycled view doesn't
        // keep the previous slot's color, weight, badge or avatar.
        if (!TextUtils.isEmpty(item.getNickname())) {
            //好友已助力
            helper.setVisible(R.id.img_helped, true);
            txtNickname.setText(item.getNickname());
            ImageLoader.loadImage(context, item.getAvatar(),
                    (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
            txtNickname.setTextColor(ContextCompat.getColor(context, R.color.color_14161A));
            //加粗
            txtNickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setVisible(R.id.img_helped, false);
            txtNickname.setText("待助力");
            // The pending avatar is set from a drawable resource directly rather than loaded
            // through ImageLoader.
            helper.setImageResource(R.id.img_avatar, R.drawable.icon_expand_avatar);
            txtNickname.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F8E));
            txtNickname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));     //正常
        }
    }
}
