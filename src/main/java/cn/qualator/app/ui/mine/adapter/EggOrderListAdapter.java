/*
 * Binds each AdvertBannerInfo to a row by loading the URL of its first material media into the img
 * view. An item whose media list is null or empty, or whose first entry is null, loads nothing.
 * The context for loading is taken from the row's own view.
 */
package cn.qualator.app.ui.mine.adapter;

import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

public class EggOrderListAdapter extends BaseQuickAdapter<AdvertBannerInfo, BaseViewHolder> {

    protected EggOrderListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertBannerInfo item) {
        List<AdvertBannerInfo.MaterialMedias> materialMedias = item.getMaterialMedias();
        if (materialMedias != null && materialMedias.size() > 0) {
            AdvertBannerInfo.MaterialMedias mediaInfo = materialMedias.get(0);
            if (mediaInfo != null) {
                ImageLoader.loadImage(helper.itemView.getContext(), mediaInfo.mediaUrl,
                        (ImageView) helper.getView(R.id.img), 0);
            }
        }
    }
}
