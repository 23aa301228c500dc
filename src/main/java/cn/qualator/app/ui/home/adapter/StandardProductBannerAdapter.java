/*
 * Binds a banner card for a product: one image and the product title. The image is the first
 * photo, or a frame of the video when there are no photos.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StandardProductBannerAdapter extends BaseQuickAdapter<PetList, BaseViewHolder> {

    private Context context;

    public StandardProductBannerAdapter(Context context) {
        super(R.layout.banner_item_standard_product, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetList item) {
        ImageView img = helper.getView(R.id.img);
        List<String> photos = item.getPhotos();
        // Same photo-then-video rule as StandardProductAdapter but with a single image. With no
        // photos and an empty video the image keeps its earlier content.
        if (photos != null && photos.size() > 0) {
            String photoUrl = item.getPhotos().get(0);
            ImageLoader.loadImage(context, photoUrl, img, 0);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            ImageLoader.loadVideoFrame(context, item.getVideo(), img, 0);
        }
        helper.setText(R.id.txt_name, item.getTitle());
    }
}
