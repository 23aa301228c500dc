/*
 * Binds each brand to a row holding its name and its logo, which is loaded through ImageLoader
 * with 0 as the last argument, as the other brand adapters do.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrandListAdapter extends BaseQuickAdapter<GoodsBrand, BaseViewHolder> {
  private Context context;

  public BrandListAdapter(Context context) {
    super(R.layout.item_brand_list, null);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, GoodsBrand goodsBrand) {
    holder.setText(R.id.txt_name, goodsBrand.getBrandName());
    ImageView img_logo = holder.getView(R.id.img_logo);
    ImageLoader.loadImage(context, goodsBrand.getBrandLogo(), img_logo, 0);
  }
}
