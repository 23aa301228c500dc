/*
 * Binds "more" menu entries as tiles, each a quarter of the screen wide, with a name and an icon.
 * Material ids -1 and -2 map to bundled icons. Any other entry loads the URL of its first media
 * item, or shows no image if it has none.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

public class MineMoreAdapter extends BaseQuickAdapter<AdvertBannerInfo, BaseViewHolder> {

    private Context context;
    private int itemWidth;

    public MineMoreAdapter(Context context) {
        super(R.layout.item_mine_more,null);
        this.context = context;
        // Computed once in the constructor, e.g. a 1080 px screen gives 270 px tiles.
        this.itemWidth = AppUtils.getScreenWidth(this.context) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertBannerInfo item) {

        RelativeLayout contentLayout = helper.getView(R.id.rl_content);

        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = this.itemWidth;
        contentLayout.setLayoutParams(params);

        helper.setText(R.id.txt_name,item.getMaterialName());

        ImageView img = helper.getView(R.id.img);

        if(item.getMaterialId() == -1){
            img.setImageResource(R.drawable.icon_buyer_order);
        }
        else if(item.getMaterialId() == -2){
            img.setImageResource(R.drawable.icon_buyer_terminal);
        }
        else{

            List<AdvertBannerInfo.MaterialMedias> materialMedias = item.getMaterialMedias();
            // Cleared first so a recycled tile shows nothing, rather than the previous icon, while
            // loading or when no usable media exists.
            img.setImageDrawable(null);

            if(null != materialMedias && materialMedias.size() > 0) {

                AdvertBannerInfo.MaterialMedias material = materialMedias.get(0);

                // A null first element leaves the image empty instead of loading anything.
                if(null != material)
                    ImageLoader.loadImage(this.context,material.mediaUrl,img,0);
            }
        }
    }
}
