package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Goods grid of the newer mall screens (mall home, brand, shop and search pages), whose goods come as
 * Product (spu) records; the same card as ProductAdapter, which shows Goods. The mall home's ad and
 * channel rows show their picture alone, and once every page is in, the last row says so.
 */
public class ProductSpuAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    private Context context;
    private int itemSize;
    private boolean allLoaded;

    public ProductSpuAdapter(Context context) {
        super(R.layout.item_product, null);
        this.context = context;
        itemSize = (AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 25.0F)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.getView(R.id.img_select).setVisibility(View.GONE);
        ImageView imgGoods = helper.getView(R.id.img);
        ViewGroup.LayoutParams params = imgGoods.getLayoutParams();
        params.width = params.height = itemSize;
        imgGoods.setLayoutParams(params);
        if (!TextUtils.isEmpty(item.getDefaultPictureUrl())) GlideUtils.loadDrawableOverrideSizeNoResize(context, item.getDefaultPictureUrl(), imgGoods, 0, itemSize, itemSize);
        else imgGoods.setImageDrawable(null);
        helper.setText(R.id.txt_title, item.getSpuTitle());
        helper.setText(R.id.txt_price, "￥" + FormatUtils.formatPrice(item.getSalePrice() == null ? 0.0 : item.getSalePrice().floatValue()));
        helper.setText(R.id.txt_people, item.getSaleQuantity() + "人付款");
        int textVisibility = item.isAd() || item.isChannel() ? View.GONE : View.VISIBLE;
        for (int id : new int[]{R.id.txt_title, R.id.txt_price, R.id.txt_people}) helper.getView(id).setVisibility(textVisibility);
        boolean last = item == getData().get(getData().size() - 1);
        helper.getView(R.id.txt_no_more).setVisibility(allLoaded && last ? View.VISIBLE : View.GONE);
    }

    public void setAllLoaded(boolean allLoaded) {
        if (this.allLoaded != allLoaded) {
            this.allLoaded = allLoaded;
            notifyDataSetChanged();
        }
    }
}
