/*
 * Binds purchased items as square images, two per row, each with a count and a purchase time. The
 * image side is computed once from the screen width, and the image is loaded from the item's SPU
 * image URL.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.OwnBuy;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OwnBuyAdapter extends BaseQuickAdapter<OwnBuy, BaseViewHolder> {

    private int itemSize;

    public OwnBuyAdapter(Context context) {
        super(R.layout.item_own_buy,null);
        // Sets the base adapter's mContext here because the size calculation on the next line
        // needs a context.
        this.mContext = context;
        // e.g. if 72 dp is 216 px on a 1080 px screen, each side is (1080 - 216) / 2 = 432 px.
        this.itemSize = (AppUtils.getScreenWidth(this.mContext) - AppUtils.dp2px(this.mContext,72f)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnBuy item) {

        ImageView img = helper.getView(R.id.img);

        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = params.width = itemSize;
        img.setLayoutParams(params);

        ImageLoader.loadImage(mContext, item.getSpuImage(), img, 0);

        // Shown as "x" followed by the count, e.g. "x2".
        helper.setText(R.id.txt_count,"x" + item.getProductCount());

        // Parsed with FormatUtils code 3 and shown with code 4 after a label. An empty create time
        // leaves txt_time as it was.
        if(!TextUtils.isEmpty(item.getCreateTime())) {
            long redeemTime = FormatUtils.parseDate(item.getCreateTime(), 3);
            String redeemTimeText = FormatUtils.formatDate(redeemTime, 4);
            helper.setText(R.id.txt_time, "购买时间：" + redeemTimeText);
        }
    }
}
