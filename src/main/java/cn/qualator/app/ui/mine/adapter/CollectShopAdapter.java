/*
 * Fills a followed-shop row with the avatar, an edit-mode check, a display name, trade, review and
 * follower counts, the region and a certification badge. Unlike the other favorites adapter,
 * setEditMode here stores the flag and also rebinds every row. That is how the checks appear or
 * vanish at once.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CollectShop;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CollectShopAdapter extends BaseQuickAdapter<CollectShop, BaseViewHolder> {
    private Context context;
    private boolean editMode;

    public CollectShopAdapter(Context context) {
        super(R.layout.item_collect_shop, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShop item) {
        // Registered on every bind, even while the check is hidden, so the host's child-click
        // listener receives taps once edit mode shows it.
        helper.addOnClickListener(R.id.img_check);
        ImageView img_check = helper.getView(R.id.img_check);
        // The default avatar drawable is passed along to the image helper.
        GlideUtils.loadImageWithoutAnimation(context, item.getAvatar(), helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        if (editMode) {
            img_check.setVisibility(View.VISIBLE);
        } else {
            img_check.setVisibility(View.GONE);
        }
        // The icon follows the item's check flag whether or not the view is currently visible.
        img_check.setImageResource(item.isCheck() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
        MerchantInfo merchantInfo = item.getMerchant_info();
        // The merchant name is used only when merchant info exists with a positive id. Otherwise
        // the user's nickname is shown.
        helper.setText(R.id.txt_name, merchantInfo != null && merchantInfo.getId() > 0 ?
                merchantInfo.getMerchant_name() : item.getNickname());
        // The counts are joined with fixed suffixes. For example, 12 sold products shows "12笔交易"
        // (12 trades), and the next two lines add reviews and followers in the same way.
        helper.setText(R.id.txt_trade_num, item.getSold_product_num() + "笔交易");
        helper.setText(R.id.txt_praise_num, item.getComment_num() + "条好评");
        helper.setText(R.id.txt_subscribe_num, item.getFollower_num() + "人关注");
        helper.setText(R.id.txt_address, item.getRegion());
        RoundTextView txt_merchant_verified = helper.getView(R.id.txt_merchant_verified);
        // Type 1 is personal certification and type 2 is merchant certification, each with its own
        // stroke and text color. Other types hide this view.
        txt_merchant_verified.setVisibility(item.getCertification_type() == 1 || item.getCertification_type() == 2 ? View.VISIBLE : View.GONE);
        // Badge text and colors are set only for types 1 and 2. Any other type hides the view, so
        // leftover text from a recycled row stays unseen.
        if (item.getCertification_type() == 1) {
            txt_merchant_verified.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txt_merchant_verified.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txt_merchant_verified.setText("个人认证");
        } else if (item.getCertification_type() == 2) {
            txt_merchant_verified.setStrokeColor(ContextCompat.getColor(context, R.color.color_A39A65));
            txt_merchant_verified.setTextColor(ContextCompat.getColor(context, R.color.color_A39A65));
            txt_merchant_verified.setText("商家认证");
        }
    }

    /**
     * Rebinds every row, because each bound row reads editMode only inside convert.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
