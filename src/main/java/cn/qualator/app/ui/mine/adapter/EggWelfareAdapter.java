/*
 * Binds welfare goods to rows showing the title, the deduction amount, a cash price split into
 * integer and decimal parts, the first picture and a status label. The two price views appear only
 * when the deduction type is 2, and the status label only for spu state 3.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.EggEntity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class EggWelfareAdapter extends BaseQuickAdapter<EggEntity, BaseViewHolder> {

    private Context context;

    /**
     * Keeps at most two decimals and drops trailing zeros, and the English symbols fix the
     * separator as ".", which the split below depends on; 12.5f formats as "12.5" and 12.0f as
     * "12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public EggWelfareAdapter(Context context) {
        super(R.layout.item_egg_welfare, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EggEntity item) {
        helper.setText(R.id.txt_name, item.getSpuTitle());

        TextView txtPrice = helper.getView(R.id.txt_price);
        TextView txtPrice1 = helper.getView(R.id.txt_price_1);
        helper.setText(R.id.txt_num, item.getDeductionPrice() + "");

        if (item.getDeductionType() == 2) {
            txtPrice.setVisibility(View.VISIBLE);
            txtPrice1.setVisibility(View.VISIBLE);

            // A null paid price counts as 0, which leaves both price views visible but empty.
            float price = item.getPaidPrice() == null ? 0 : item.getPaidPrice();
            String priceStr = priceFormat.format(price);
            if (price > 0) {
                if (!TextUtils.isEmpty(priceStr)) {
                    // Splitting on the literal dot gives the integer and fraction parts: "12.5"
                    // becomes " + ¥12" and ".5". A whole price such as "12" has no dot, so the
                    // full string goes in the first view and the second is emptied.
                    String[] priceArr = priceStr.split("\\.");
                    if (priceArr != null && priceArr.length > 1) {
                        txtPrice.setText(" + ¥" + priceArr[0]);
                        txtPrice1.setText("." + priceArr[1]);
                    } else {
                        txtPrice.setText(" + ¥" + priceStr);
                        txtPrice1.setText("");
                    }
                }
            } else {
                txtPrice.setText("");
                txtPrice1.setText("");
            }
        } else {
            txtPrice.setVisibility(View.GONE);
            txtPrice1.setVisibility(View.GONE);
        }

        List<String> pictureUrls = item.getPictureUrls();
        if (pictureUrls != null && pictureUrls.size() > 0) {
            ImageView img = helper.getView(R.id.img);
            ImageLoader.loadImage(context, pictureUrls.get(0), img, 0);
        }

        TextView txtStatus = helper.getView(R.id.txt_status);
        // Only spuState 3 shows the status label; every other state hides it.
        if (item.getSpuState() == 3) {
            txtStatus.setVisibility(View.VISIBLE);
        } else {
            txtStatus.setVisibility(View.GONE);
        }
    }
}
