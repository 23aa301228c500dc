/*
 * Binds points-store products to fixed-width cells showing the price in points, an optional extra
 * cash amount, the title, the picture and a tag for one product state.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;
import app.util.FormatUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntegralExchangeAdapter extends BaseQuickAdapter<ScoreStore, BaseViewHolder> {
    private Context context;

    private int itemWidth;

    public IntegralExchangeAdapter(Context context) {
        super(R.layout.item_integral_exchange, null);
        this.context = context;

        // Plain screen width in pixels, computed once; each cell takes a third of it.
        itemWidth = AppUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreStore item) {
        LinearLayout laySale = holder.getView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = laySale.getLayoutParams();
        // For example, a 1080px screen gives 360px cells. Integer division drops the remainder, so
        // a 1000px screen gives 333px.
        layoutParams.width = itemWidth / 3;
        laySale.setLayoutParams(layoutParams);

        TextView tvAmount = holder.getView(R.id.txt_amount);

        ImageView img = holder.getView(R.id.img);

        // A positive sale amount means points plus cash: the score text ends in "兑换+" and the
        // amount view shows the cash. Zero or less shows the points alone and hides the amount
        // view.
        if (item.getSaleAmount() > 0) {
            tvAmount.setVisibility(View.VISIBLE);

            holder.setText(R.id.txt_score, FormatUtils.formatNumber(item.getSalePrice()) + "兑换+");

            tvAmount.setText(FormatUtils.formatNumber(item.getSaleAmount()));
        } else {
            tvAmount.setVisibility(View.GONE);

            holder.setText(R.id.txt_score, FormatUtils.formatNumber(item.getSalePrice()) + "兑换");
        }
        holder.setText(R.id.txt_name, item.getSpuTitle());

        ImageLoader.loadImage(context, item.getDefaultPictureUrl(), img, 0);

        ImageView imgTag = holder.getView(R.id.img_exchange);
        // The exchange tag shows only for spu state 2 and is hidden otherwise, so recycled cells
        // are reset.
        if (item.getSpuState() == 2) {
            imgTag.setVisibility(View.VISIBLE);
        } else {
            imgTag.setVisibility(View.GONE);
        }
    }
}
