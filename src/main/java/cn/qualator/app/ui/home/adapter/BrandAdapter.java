/*
 * Lays out brand banner entries, each a main image plus a logo. The size of the main image depends
 * on how many items the adapter reports: one wide banner, two side-by-side squares, or fixed cards
 * for three or more. Both images are loaded on every bind.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.BannerBean;

/**
 * 宠物品牌列表.
 */
public class BrandAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private Context mContext;

    public BrandAdapter(Context context) {
        super(R.layout.item_brand, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageView imgHead = helper.getView(R.id.img_head);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int height;
        // One item fills the width less 32 dp at a 1.7:1 aspect, so a 984 px width gives a height
        // of (int)(984 / 1.7) = 578 px.
        if (getItemCount() == 1) {
            layoutParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 32.0F);
            height = (int) (layoutParams.width / 1.7);
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
        } else if (getItemCount() == 2) {
            // Two items split the width less 46 dp into equal squares: (1080 - 138) / 2 = 471 px
            // per side on a 1080 px screen at density 3.
            height = (AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 46.0F)) / 2;
            layoutParams.width = height;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
        } else if (getItemCount() > 2) {
            // Three or more items use a fixed card of 105 x 140 dp.
            layoutParams.width = AppUtils.dpToPx(mContext, 105.0F);
            height = AppUtils.dpToPx(mContext, 140.0F);
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
        }
        GlideUtils.loadImageSimple(mContext, item.getImage(), imageView,0);
        GlideUtils.loadImageSimple(mContext, item.getLogo(), imgHead,0);
    }
}
