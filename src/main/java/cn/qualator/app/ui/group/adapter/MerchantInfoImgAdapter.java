/*
 * Shows merchant images from URL strings, resizing each image view to a width supplied by the
 * caller before the load starts.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

public class MerchantInfoImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;
    private int itemWidth;
    public MerchantInfoImgAdapter(Context context, int itemWidth) {
        super(R.layout.item_merchant_info_img);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView img=helper.getView(R.id.img);
        ViewGroup.LayoutParams params=img.getLayoutParams();
        params.width=itemWidth;
        // Integer arithmetic keeps a 316:186 width-to-height ratio; for example, a width of 632
        // gives 632*186/316 = 372.
        params.height=itemWidth*186/316;
        img.setLayoutParams(params);
        GlideUtils.loadImageDataStrategy(context,item,img,0);
    }

}
