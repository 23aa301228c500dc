/*
 * Shows a store's image URLs one per row, each loaded against a fixed width computed once from the
 * screen.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoreImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private int imageWidth;
    private Context context;

    public StoreImageAdapter(Context context){
        super(R.layout.item_store_image,null);
        this.context = context;

        // The width is the screen width minus 32 dp, e.g. a 1080 px screen at density 3 gives 1080
        // − 96 = 984 px, and this value is passed to the loader with every URL.
        imageWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context,32.0F);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtils.loadDrawableFitHeight(context,item,(ImageView) holder.getView(R.id.img),0,imageWidth);

    }
}
