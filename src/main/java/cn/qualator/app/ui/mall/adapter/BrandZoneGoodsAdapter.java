/*
 * Shows a brand's goods as square thumbnails with a yuan price, sizing every image from one width
 * computed when the adapter is created.
 */
package cn.qualator.app.ui.mall.adapter;

import app.util.FormatUtils;
import app.util.AppUtils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsBrandSpu;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrandZoneGoodsAdapter extends BaseQuickAdapter<GoodsBrandSpu, BaseViewHolder> {
  private Context context;
  /**
   * Computed once per adapter. For example, a 1080px screen at density 3 gives 72dp = 216px and
   * (1080 - 216) / 3 = 288px, and integer division drops any remainder.
   */
  private final int itemSize;

  public BrandZoneGoodsAdapter(Context context) {
    super(R.layout.item_brand_zone_goods, null);
    this.context = context;
    // three items per screen width, minus 72dp of margins
    itemSize = (AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 72f)) / 3;
  }

  @Override
  protected void convert(BaseViewHolder holder, GoodsBrandSpu item) {
    ImageView img_goods = holder.getView(R.id.img_goods);
    // The cast assumes the image's parent in item_brand_zone_goods is a RelativeLayout; any other
    // parent type throws ClassCastException.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_goods.getLayoutParams();
    params.width = params.height = itemSize;
    img_goods.setLayoutParams(params);
    ImageLoader.loadImage(context, item.getDefaultPictureUrl(), (ImageView) holder.getView(R.id.img_goods), 0);
    // A null sale price is formatted as 0 instead of failing.
    holder.setText(R.id.txt_price, "¥" + FormatUtils.formatPrice(item.getSalePrice() == null ? 0.0 : item.getSalePrice().floatValue()));
  }
}
