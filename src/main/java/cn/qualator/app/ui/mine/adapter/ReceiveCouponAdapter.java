/*
 * Fills each item_receive_coupon row from a CouponSingle: product name and image, coupon value, a
 * threshold label, and a button whose text depends on whether the coupon has already been
 * received. Taps on the goods area and on the button go to child-click listeners set by the host,
 * which tells them apart by view id.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponSingle;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReceiveCouponAdapter extends BaseQuickAdapter<CouponSingle, BaseViewHolder> {

    private Context context;

    public ReceiveCouponAdapter(Context context) {
        super(R.layout.item_receive_coupon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponSingle item) {
        helper.setText(R.id.txt_name, item.getSpuName());
        // Appending "" turns the value into text, so setText gets a string to show rather than a
        // number.
        helper.setText(R.id.txt_amount, item.getCouponValue() + "");
        ImageLoader.loadImage(context, item.getSpuImageUrl(), (ImageView) helper.getView(R.id.img), 0);

        helper.setText(R.id.txt_receive, item.isReceiveCouponFlag() ? "去使用" : "领券购买");

        //门槛额度
        if (item.getCouponThreshold() != null && item.getCouponThreshold() > 0) {
            helper.setText(R.id.txt_limit, "满" + item.getCouponThreshold() + "可用");
        } else {
            helper.setText(R.id.txt_limit, "无门槛券");
        }

        helper.addOnClickListener(R.id.rl_goods);
        helper.addOnClickListener(R.id.txt_receive);
    }
}
