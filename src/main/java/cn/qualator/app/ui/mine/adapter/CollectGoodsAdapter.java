/*
 * Shows favorited goods in a two-column grid of square images with title and price, plus a
 * checkbox that is shown only in select mode. setSelectMode changes the flag that convert reads,
 * so it takes effect only on the next bind, and each checkbox reflects the item's own isSelect
 * state.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectInfo, BaseViewHolder> {

    private boolean selectMode;
    private Context context;
    /**
     * The English symbols force a dot as the decimal separator, and the pattern keeps two
     * decimals: 12.5 prints "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private int itemWidth;

    public CollectGoodsAdapter(Context context) {
        super(R.layout.item_product, null);
        this.context = context;
        // Half of the screen minus 24dp; at 1080 px and 3 px per dp each cell is (1080 − 72) / 2 =
        // 504.
        itemWidth = (AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 24)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectInfo item) {
        ImageView imgSelect = holder.getView(R.id.img_select);
        if (selectMode) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        // The checkbox icon is set even while hidden, so it is already correct when select mode
        // turns on.
        imgSelect.setImageResource(item.isSelect() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
        ImageView imgImg = holder.getView(R.id.img);
        ViewGroup.LayoutParams lp = imgImg.getLayoutParams();
        lp.width = itemWidth;
        lp.height = lp.width;
        imgImg.setLayoutParams(lp);
        if (!TextUtils.isEmpty(item.getDefaultPictureUrl())) {
            ImageLoader.loadImage(context, item.getDefaultPictureUrl(), imgImg, 0);
        } else {
            // A missing picture clears the drawable so a recycled row does not show another item's
            // image.
            imgImg.setImageDrawable(null);
        }
        holder.setText(R.id.txt_title, item.getObjectTitle());
        // A null price shows "¥0.00".
        holder.setText(R.id.txt_price, "¥" + priceFormat.format(item.getSalePrice() == null ? 0.0 : item.getSalePrice().doubleValue()));
        holder.addOnClickListener(R.id.img_select);
    }

    /**
     * Does not refresh the list; the new mode shows only on rows bound after this call.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
