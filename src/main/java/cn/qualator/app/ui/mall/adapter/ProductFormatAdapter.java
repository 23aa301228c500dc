/*
 * Binds a list of colour options as rows with a name, a thumbnail and a border that marks the one
 * selected row. The thumbnail comes from the first size child's SKU when the colour has children,
 * and from the colour's own SKU otherwise; it is loaded only for a SKU whose id is above zero.
 * setSelectedPosition only stores the index, so the host must refresh the list after calling it.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSkuColor;
import cn.qualator.app.model.bean.GoodsSkuSize;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class ProductFormatAdapter extends BaseQuickAdapter<GoodsSkuColor, BaseViewHolder> {


    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until the host
     * sets another value.
     */
    private int selectedPosition;

    public ProductFormatAdapter(Context context) {
        super(R.layout.item_product_format,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuColor item) {
        RoundRelativeLayout roundLayout = (RoundRelativeLayout)helper.getView(R.id.rl_view);
        roundLayout.setStrokeColor(ContextCompat.getColor(selectedPosition == helper.getLayoutPosition() ? context : context,selectedPosition == helper.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
        helper.setText(R.id.txt_sku,item.getName() );
        List<GoodsSkuSize> childrens = item.getChildren();
        GoodsSku sku = null;
        // Clears any picture left on a recycled row, so a row whose SKU is missing or has id 0
        // shows no image.
        helper.setImageResource(R.id.img_product, 0);
        // 如果子节点数大于0，取第一个子节点
        if(childrens != null && childrens.size() > 0){
            GoodsSkuSize skuSize = childrens.get(0);
            if(skuSize != null){
                sku = skuSize.getSku();
                if(sku != null && sku.getId() > 0){
                    GlideUtils.loadImageSimple(context,sku.getImage_url(),(ImageView) helper.getView(R.id.img_product),0);
                }
            }
        }else {
            sku = item.getSku();
            if(sku  != null && sku.getId() > 0){
                GlideUtils.loadImageSimple(context,sku.getImage_url(),(ImageView) helper.getView(R.id.img_product),0);
            }
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
