/*
 * Sizes and loads banner images using the same count-based rules as PraiseZoneAdapter's strip: one
 * wide 1.7:1 image, two half-width squares, or fixed 148dp squares for three or more. The
 * protected constructor passes layout id 0, so this class supplies no item layout of its own.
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

public class PraiseZoneImageAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    private Context context;

    protected PraiseZoneImageAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean banner) {
        ImageView iv = holder.getView(R.id.img);
        // The context is read from the bound view because no constructor sets it.
        context = iv.getContext();
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        int height;
        // Size is recomputed from getItemCount on each bind, so rows bound before the list size
        // changed keep their old size until they are bound again.
        if (getItemCount() == 1) {
            params.width = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 16f * 2);
            height = (int) (params.width / 1.7);
            params.height = height;
            iv.setLayoutParams(params);
        } else if (getItemCount() == 2) {
            height = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 16f * 2 + 10)) / 2;
            params.width = height;
            params.height = height;
            iv.setLayoutParams(params);
        } else if (getItemCount() > 2) {
            height = AppUtils.dpToPx(context, 148);
            params.width = height;
            params.height = height;
            iv.setLayoutParams(params);
        }
        GlideUtils.loadImageSimple(context, banner.getImage(), iv, 0);
    }
}
