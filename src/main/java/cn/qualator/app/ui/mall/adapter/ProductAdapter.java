/*
 * Binds product grid cards with square images at half the screen width, less 25dp. In select mode,
 * each card shows a check box whose state comes from the item. Taps on that box go to the
 * adapter's child click listener.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context context;
    private int itemSize;//列表小Item尺寸
    private boolean selectMode;//是否处于选择状态

    public ProductAdapter(Context context) {
        super(R.layout.item_product, null);
        this.context = context;
        // For example, on a 1080px screen where dpToPx gives 75, the size is (1080 - 75) / 2 =
        // 502.
        itemSize = (AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 25.0F)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView imgSelect = helper.getView(R.id.img_select);
        // Visibility is set on every bind, so a recycled card follows the current mode.
        imgSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        imgSelect.setImageResource(item.isSelect() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
        ImageView imgGoods = helper.getView(R.id.img);
        ViewGroup.LayoutParams params = imgGoods.getLayoutParams();
        params.width = params.height = itemSize;
        imgGoods.setLayoutParams(params);
        // An empty URL clears the image so that a recycled card does not keep the previous
        // product's picture.
        if (!TextUtils.isEmpty(item.getImage_url()))GlideUtils.loadDrawableOverrideSizeNoResize(context,item.getImage_url(),imgGoods,0,itemSize,itemSize);
        else imgGoods.setImageDrawable(null);
        helper.setText(R.id.txt_title, item.getName());
        helper.setText(R.id.txt_price, "￥" + item.getShow_price());
        helper.setText(R.id.txt_people, item.getPayed_total() + "人付款");
        helper.addOnClickListener(R.id.img_select);
    }

    //设置选择状态
    public void setSelectMode(boolean selectMode){
        // Only stores the flag. Rows redraw with it once the caller refreshes the adapter.
        this.selectMode=selectMode;
    }
}
