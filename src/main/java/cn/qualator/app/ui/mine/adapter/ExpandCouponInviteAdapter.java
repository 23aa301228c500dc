/*
 * Lists the friends who helped with the expanded coupon. Each row shows the nickname, the time
 * followed by the fixed " 助力成功" suffix, and the avatar loaded through ImageLoader with
 * icon_default_avatar as its placeholder.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ExpandCouponUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 扩栏优惠券助力 邀请好友
 */
public class ExpandCouponInviteAdapter extends BaseQuickAdapter<ExpandCouponUser, BaseViewHolder> {

    private Context context;

    public ExpandCouponInviteAdapter(Context context) {
        super(R.layout.item_expand_coupon_invite, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandCouponUser item) {
        helper.setText(R.id.txt_nickname, item.getNickname());
        helper.setText(R.id.txt_time, item.getDateTime() + " 助力成功");
        ImageLoader.loadImage(context, item.getAvatar(),
                (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
    }
}
