/*
 * Shows one logo image per brand, loading the brand's logo from its URL or falling back to a
 * built-in drawable.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrandCommonAdapter extends BaseQuickAdapter<GoodsBrand, BaseViewHolder> {
  private Context context;

  public BrandCommonAdapter(Context context) {
    super(R.layout.item_brand_common, null);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, GoodsBrand item) {
    ImageView img = holder.getView(R.id.img);
    // A brandId of zero or less gets the local icon_brand_all drawable instead of a network image,
    // so such an entry needs no logo URL.
    if (item.getBrandId() > 0) {
      ImageLoader.loadImage(context, item.getBrandLogo(), img, 0);
    } else {
      img.setImageResource(R.drawable.icon_brand_all);
    }
  }
}
