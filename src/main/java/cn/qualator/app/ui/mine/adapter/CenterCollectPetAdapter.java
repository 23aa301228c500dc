/*
 * Binds collected items as square images with a title, sizing each image from the screen width.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CenterCollectPetAdapter extends BaseQuickAdapter<CollectInfo, BaseViewHolder> {

    private Context context;
    private int itemWidth;

    public CenterCollectPetAdapter(Context context) {
        super(R.layout.item_center_collect_pet, null);
        this.context = context;
        // Computed once as the screen width minus 26dp. On a 1080px screen at density 3, 26dp is
        // 78px, which gives 1002.
        itemWidth = AppUtils.screenWidth(context) - AppUtils.dp2px(this.context, 26.0F);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectInfo collectInfo) {
        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Each image becomes a square of half that width, using integer division, so 1002 gives
        // 501px. The params are set back on the view so the new size takes effect.
        layoutParams.width = itemWidth / 2;
        layoutParams.height = itemWidth / 2;
        img.setLayoutParams(layoutParams);

        ImageLoader.load(context, collectInfo.getDefaultPictureUrl(), img, 0);
        holder.setText(R.id.txt_title, collectInfo.getObjectTitle());
    }
}
