/*
 * Shows a list of image URL strings, each in a square ImageView. The side length is computed once
 * in the constructor from the screen width and applied to every row before its image is loaded.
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

/**
 * 接种展示图片Adapter.
 */
public class AgeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private int imageSize;

    public AgeImageAdapter(Context context) {
        super(R.layout.item_vaccine_image, null);
        mContext = context;
        // Screen width less 32 dp, in pixels. For example, a 1080 px wide screen at density 3
        // gives 1080 - 96 = 984 px.
        imageSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(mContext, 32.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);
        // imageSize goes in as the height to load, which matches the square set just above.
        GlideUtils.loadDrawableFitHeight(mContext, item, imageView, 0, imageSize);
    }
}
