/*
 * Binds size options as rows with a name, a price and a border that marks the selected row.
 * setSelectedPosition only stores the index, so the host must refresh the list itself.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSkuSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class ProductSizeAdapter extends BaseQuickAdapter<GoodsSkuSize, BaseViewHolder>{


    private Context context;
    /**
     * Starts at 0, so the first size is highlighted until the host changes it.
     */
    private int selectedPosition;

    public ProductSizeAdapter(Context context) {
        super(R.layout.item_product_size,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuSize item) {
        RoundRelativeLayout roundLayout = (RoundRelativeLayout)helper.getView(R.id.rl_view);
        roundLayout.setStrokeColor(ContextCompat.getColor( selectedPosition == helper.getLayoutPosition() ? context : context,selectedPosition == helper.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
        GoodsSku goodsSku = item.getSku();
        if(goodsSku != null){
            helper.setText(R.id.txt_size,goodsSku.getName() );
            // The price shows only while stock is above zero. With stock 0 the row reads ￥--
            // instead of the sell price.
            helper.setText(R.id.txt_price,goodsSku.getStock() > 0 ? "￥" + goodsSku.getSell_price() : "￥--");
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
