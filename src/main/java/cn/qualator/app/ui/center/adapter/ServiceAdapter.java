/*
 * Shows purchasable service packages, each with a picture, a name, two text lines and a fee. The
 * selected package is marked with a color_8BA3C7 outline. Unselected rows get a white outline and,
 * when highlightUnselected is on, a color_00_30 background instead of white. Taps on the hint icon
 * are reported through BaseQuickAdapter's child-click callback.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerPackage;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ServiceAdapter extends BaseQuickAdapter<BuyerPackage, BaseViewHolder> {

    private Context context;
    private int selectedPosition = 0;
    /**
     * Only read in convert. setHighlightUnselected does not refresh the list, so a change shows on
     * the next bind, such as after setSelectedPosition.
     */
    private boolean highlightUnselected = false;
    private DecimalFormat priceFormat = new java.text.DecimalFormat("########0.00", DecimalFormatSymbols.getInstance( Locale.ENGLISH));
    public ServiceAdapter(Context context) {
        super(R.layout.item_service, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerPackage item) {
        ImageLoader.load(context, item.getDefaultPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_service, item.getBuyerPackageName());
        helper.setText(R.id.txt_time, item.getFirstLineText());
        helper.setText(R.id.txt_desc, item.getSecondLineText());
        // A null fee shows as "¥0.00", and 99.9 shows as "¥99.90".
        helper.setText(R.id.txt_price, "¥" + priceFormat.format((item.getServiceFeeAmount()==null?0.0:item.getServiceFeeAmount().doubleValue())));
        RoundRelativeLayout rl_content = helper.getView(R.id.rl_content);
        // Reset to white on every bind because a recycled row may still carry the unselected
        // background colour from an earlier bind.
        rl_content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        if (selectedPosition == helper.getLayoutPosition()) {
            rl_content.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
        } else {
            rl_content.setStrokeColor(ContextCompat.getColor(context, R.color.white));
            if (highlightUnselected) {
                rl_content.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00_30));
            }
        }

        helper.addOnClickListener(R.id.img_hint);

    }

    public void setHighlightUnselected(boolean highlightUnselected) {
        this.highlightUnselected = highlightUnselected;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
