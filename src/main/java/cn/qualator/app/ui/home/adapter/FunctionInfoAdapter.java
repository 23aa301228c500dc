/*
 * Binds activity details to rows of the function order layout: a quota label shown only for
 * number-limited activities, the name, a yuan price and the activity image. Prices go through one
 * DecimalFormat built in the constructor.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FunctionInfoAdapter extends BaseQuickAdapter<ActivityInfo, BaseViewHolder> {
    private Context context;

    private NumberFormat priceFormat;

    public FunctionInfoAdapter(Context context) {
        super(R.layout.item_function_order, null);
        // The pattern always gives two decimals and at least one integer digit, with no grouping.
        // The English symbols force a dot separator on any device locale. For example, 1234.5
        // becomes 1234.50 and 0.5 becomes 0.50.
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo item) {

        TextView txtQuota = helper.getView(R.id.txt_quota);
        if (item.isNumberLimit()) {
            txtQuota.setVisibility(View.VISIBLE);
        } else {
            txtQuota.setVisibility(View.GONE);
        }
        // The remaining-quota text is set even when the label is hidden.
        txtQuota.setText("剩余" + item.getSurplusQuota() + "名额");

        helper.setText(R.id.txt_title, item.getActivityName());
        // A null pay amount is formatted as 0.0, so the row shows ¥0.00.
        helper.setText(R.id.txt_price, "¥" + priceFormat.format(item.getPayMoney() == null ? 0.0 :
                item.getPayMoney().doubleValue()));

        ImageLoader.loadImage(context, item.getActivityImage(), (ImageView) helper.getView(R.id.img), 0);
    }
}
