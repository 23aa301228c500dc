/*
 * Binds a product card: the first photo, or a frame of the video when there are no photos, goes
 * into both the foreground and background images, then title, price and want count. The
 * constructor is protected and passes layout id 0 to the base adapter.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class StandardProductAdapter extends BaseQuickAdapter<PetList, BaseViewHolder> {

    private Context context;
    /**
     * Two fixed decimals with a dot separator, so 88 formats as "88.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));


    @Override
    protected void convert(BaseViewHolder helper, PetList item) {
        // The context is taken from the item view on each bind, because no constructor receives
        // one.
        context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.img);
        ImageView imgBg = helper.getView(R.id.img_bg);
        List<String> photos = item.getPhotos();
        // Photos take priority over video. With neither a photo nor a video, both images are left
        // untouched.
        if (photos != null && photos.size() > 0) {
            String photoUrl = item.getPhotos().get(0);
            ImageLoader.loadImage(context, photoUrl, img, 0);
            ImageLoader.loadImage(context, photoUrl, imgBg, 0);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            ImageLoader.loadVideoFrame(context, item.getVideo(), img, 0);
            ImageLoader.loadVideoFrame(context, item.getVideo(), imgBg, 0);
        }
        helper.setText(R.id.txt_title, item.getTitle());
        // When buying is not allowed the price shows as "--". Unlike the merchant rows, no
        // currency sign is added.
        helper.setText(R.id.txt_price, item.isAllow_buy() ? priceFormat.format(item.getPrice()) : "--");
        // A want count of 5 shows as "5人想要".
        helper.setText(R.id.txt_want, item.getWant_num() + "人想要");
    }

    protected StandardProductAdapter() {
        super(0);
    }
}
