/*
 * Shows each advert banner entry as one image taken from the first media attached to it.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<AdvertBannerInfo, BaseViewHolder> {
  private Context context;

  public ChannelAdapter(Context context) {
    super(R.layout.item_channel, null);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, AdvertBannerInfo item) {
    List<AdvertBannerInfo.MaterialMedias> mediaList = item.getMaterialMedias();
    // Only the first media is used; a null or empty list, or a null first entry, skips loading and
    // leaves the image view as it was.
    if (mediaList != null && mediaList.size() > 0) {
      AdvertBannerInfo.MaterialMedias media = mediaList.get(0);
      if (media != null) {
        ImageView img_goods = holder.getView(R.id.img_goods);
        ImageLoader.loadImage(context, media.mediaUrl, img_goods, 0);
      }
    }
  }
}
