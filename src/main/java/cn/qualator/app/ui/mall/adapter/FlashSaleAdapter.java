/*
 * Lists flash-sale items with an image, titles, the activity price, the price cut and the sold
 * percentage. The sold badge is styled for an ongoing or an upcoming sale according to the flag
 * given at construction.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.FlashSale;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FlashSaleAdapter extends BaseQuickAdapter<FlashSale, BaseViewHolder> {
  private Context context;
  /**
   * At least one integer digit and exactly two decimals, with English symbols so the separator is
   * a dot; for example, 5 formats as "5.00" and 0.5 as "0.50".
   */
  private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
  /**
   * Fixed per adapter, so an upcoming list and an ongoing list need separate adapters.
   */
  private boolean rushing;

  public FlashSaleAdapter(Context context, boolean rushing) {
    super(R.layout.item_flash_sale, null);
    this.context = context;
    this.rushing = rushing;
  }

  @Override
  protected void convert(BaseViewHolder holder, FlashSale item) {
    ImageView img = holder.getView(R.id.img);
    ImageLoader.loadImage(context, item.getSkuImage(), img, 0);
    holder.setText(R.id.txt_name, item.getSpuTitle());
    holder.setText(R.id.txt_sku_name, item.getSkuTitle());
    // A null price or price cut falls back to 0 and is shown as "0.00".
    holder.setText(R.id.txt_price, priceFormat.format(item.getActivityProductPrice() == null ? 0.0 : item.getActivityProductPrice().floatValue()));
    holder.setText(R.id.txt_lightning, "直降" + priceFormat.format(item.getProductReducePrice() != null ? item.getProductReducePrice().floatValue() : 0.0) + "元");

    ((ProgressBar) holder.getView(R.id.progress)).setProgress(item.getProductPercent());
    // The same percentage drives the progress bar and this label; for example, 35 gives "已抢35%".
    holder.setText(R.id.txt_sold_percent, "已抢" + item.getProductPercent() + "%");
    TextView txt_sold = holder.getView(R.id.txt_sold);
    // setTextSize with only a float uses sp, so the badge is 18sp during the sale and 12sp before
    // it starts.
    float textSize = 12;
    if (rushing) {
      txt_sold.setText("抢");
      textSize = 18;
    } else {
      txt_sold.setText("即将开抢");
      textSize = 12;
    }
    txt_sold.setTextSize(textSize);
  }
}
