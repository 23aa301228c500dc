/*
 * Shows media URLs as equal square thumbnails, three fitting across the usable width, which is
 * computed once from the screen. A video frame is loaded for video URLs and the picture itself for
 * anything else.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.utils.FileTypeUtil;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int imageSize;

    public ImageAdapter(Context context) {
        super(R.layout.item_image, null);
        this.context = context;
        // Screen width minus 42dp is the space shared by three thumbnails; on a 1080px screen at
        // density 3 that is 1080 - 126 = 954px.
        this.imageSize = AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 42.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        //响应式宽高
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Integer division makes each side 954 / 3 = 318px in that case.
        params.width = imageSize / 3;
        params.height = imageSize / 3;
        img.setLayoutParams(params);
        if (FileTypeUtil.isVideoUrl(item)) {
            ImageLoader.loadVideoFrame(context, item, img, 0);
        } else {
            ImageLoader.loadImage(context, item, img, 0);
        }
    }
}
