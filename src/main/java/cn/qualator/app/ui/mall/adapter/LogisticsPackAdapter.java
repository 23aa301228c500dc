/*
 * Binds each shipping package of an order: a numbered title, the shipping status, a horizontal
 * strip of goods thumbnails and one tracking line. The thumbnail strip is rebuilt on every bind,
 * with one rounded 46dp image view created for each non-null goods entry. Null lists or entries
 * are skipped rather than failing.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.model.bean.LogisticsPack;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

import java.util.List;

public class LogisticsPackAdapter extends BaseQuickAdapter<LogisticsPack, BaseViewHolder> {

    private Context context;

    public LogisticsPackAdapter(Context context) {
        super(R.layout.item_logistics_pack, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsPack item) {
        // The number is the layout position plus one, so the first row reads 包裹1; it follows the
        // row order, not any id inside the item.
        helper.setText(R.id.txt_pack, "包裹" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.txt_logistics_status, item.getShipping_status_display());
        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        List<LogisticsPack.GoodsInfo> goodsInfos = item.getItems_info();
        // Clearing first stops a recycled row from keeping thumbnails of the package it showed
        // before alongside this one's.
        llGoods.removeAllViews();
        if (goodsInfos != null && goodsInfos.size() > 0) {
            for (LogisticsPack.GoodsInfo goodsInfo : goodsInfos) {
                if (goodsInfo != null) {
                    RoundImageView imageView = new RoundImageView(context);
                    imageView.setStrokeColor(ContextCompat.getColor(context, R.color.color_E6E6E6));
                    imageView.setStrokeWidth(1);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The WRAP_CONTENT sizes are replaced right away by a fixed 46dp square and an
                    // 8dp right gap, converted to pixels for the screen density.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.width = AppUtils.dpToPx(context, 46);
                    param.height = AppUtils.dpToPx(context, 46);
                    param.setMargins(0, 0, AppUtils.dpToPx(context, 8), 0);
                    imageView.setLayoutParams(param);
                    GlideUtils.loadImage(context, goodsInfo.image_url, imageView, 0);
                    llGoods.addView(imageView);
                }
            }
        }
        // Cleared before the lookup so that text from a package bound earlier to this recycled row
        // does not carry over.
        helper.setText(R.id.txt_logistics_address, "");
        LookLogistics lookLogistics = item.getShipping_info();
        if (lookLogistics != null) {
            List<LogisticsInfo> logisticsInfos = lookLogistics.getData();
            if (logisticsInfos != null && logisticsInfos.size() > 0) {
                // Only the first tracking entry is shown. With no data, the address text stays
                // empty in this bind.
                LogisticsInfo logisticsInfo = logisticsInfos.get(0);
                if (logisticsInfo != null) {
                    helper.setText(R.id.txt_logistics_address, logisticsInfo.getContext());
                }
            }
        }
    }
}
