/*
 * Shows a row of attribute options, each with a picture and a name. The chosen option is marked by
 * drawing its rounded outline in color_8BA3C7, while the rest get a white outline. The mark
 * follows selectedPosition, which starts at 0 and changes only through setSelectedPosition.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class BuyerColorAdapter extends BaseQuickAdapter<BuyerAttribute, BaseViewHolder> {

    private Context context;
    private int selectedPosition = 0;

    public BuyerColorAdapter(Context context) {
        super(R.layout.item_buyer_color, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerAttribute item) {
        RoundRelativeLayout rl_select = helper.getView(R.id.rl_select);
        rl_select.setStrokeColor(helper.getLayoutPosition() == selectedPosition ? ContextCompat.getColor(context, R.color.color_8BA3C7) : ContextCompat.getColor(context, R.color.white));
        ImageLoader.load(context, item.getPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_name, item.getAttributeItemName());
    }

    public void setSelectedPosition(int position) {
        // Rebinding every row is needed because the previously marked row must have its outline
        // reset to white as well.
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
