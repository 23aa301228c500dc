/*
 * Binds uploaded refund images as square cells, each a third of the width left after a fixed
 * margin. Before loading, a URL that contains the OSS host marker gets a resize query appended, so
 * the server returns an image 500 wide.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class RefundImageAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {


    private Context context;
    /**
     * Screen width minus 77 dp, the space shared by three cells.
     */
    private int imageSize;

    public RefundImageAdapter(Context context) {
        super(R.layout.item_refund_image, null);
        this.context = context;
        imageSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 77.0F);
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadImage item) {

        RoundRelativeLayout roundRelativeLayout = (RoundRelativeLayout) holder.getView(R.id.rl_upload);
        ImageView imageView = (ImageView) holder.getView(R.id.img_upload);
        ViewGroup.LayoutParams layoutParams = roundRelativeLayout.getLayoutParams();
        // This is integer division: with an imageSize of 849 px, each cell is 283 px square.
        layoutParams.width = imageSize / 3;
        layoutParams.height = imageSize / 3;
        roundRelativeLayout.setLayoutParams(layoutParams);
        // An empty or null URL skips the suffix and goes to the loader unchanged.
        String url = item.getUrl();
        // 根据url判断是否是oss图片
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss")) {
            // oss图片缩放到宽500
            url += "?x-oss-process=image/resize,w_500";
        }
        GlideUtils.loadImageDataStrategy(context, url, imageView, 0);


    }
}
