/*
 * Binds activity orders to rows of the function order layout, showing the activity name, a yuan
 * price and the activity image. Its price format is built the same way as in FunctionInfoAdapter.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FunctionOrderAdapter extends BaseQuickAdapter<ActivityOrder, BaseViewHolder> {
    private Context context;

    private NumberFormat priceFormat;

    public FunctionOrderAdapter(Context context) {
        super(R.layout.item_function_order, null);
        // Two fixed decimals with a dot separator regardless of locale; for example, 9.9 prints as
        // 9.90.
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityOrder item) {
        helper.setText(R.id.txt_title, item.getActivityName());
        // A null price is shown as ¥0.00 instead of being unboxed.
        helper.setText(R.id.txt_price, "¥" + priceFormat.format(item.getPrice() == null ? 0.0 :
                item.getPrice().doubleValue()));

        ImageLoader.loadImage(context, item.getActivityImage(), (ImageView) helper.getView(R.id.img), 0);
    }
}
