/*
 * Binds UploadImage items for a picture and video post into square tiles, each side a third of the
 * screen width minus 77 dp, recomputed on every bind. Type 1 items use the video placeholder and
 * type 0 items the image placeholder, and showAdd decides between that placeholder and the item's
 * own content. A play marker overlays only real video tiles. Taps on placeholders, the cancel icon
 * and the image are all reported as BaseQuickAdapter child clicks.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundFrameLayout;

/**
 * 发布图片、视频
 *
 */
public class UploadTrendImageAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, UploadImage item) {
        RoundFrameLayout rlUpload = helper.getView(R.id.rl_upload);
        ImageView imgUpload = helper.getView(R.id.img_upload);
        RelativeLayout rlAddImg = helper.getView(R.id.rl_add_img);
        RelativeLayout rlAddVideo = helper.getView(R.id.rl_add_video);
        ImageView imgCancel = helper.getView(R.id.img_cancel);
        ImageView imgVideoSwitch = helper.getView(R.id.img_video_switch);
        ViewGroup.LayoutParams params = rlUpload.getLayoutParams();
        // The chained assignment gives height the same value as width, keeping the tile square.
        params.height = params.width = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 77f)) / 3;
        rlUpload.setLayoutParams(params);

        //显示的图片
        if (item.getType() == 1) {//视频
            rlAddImg.setVisibility(View.GONE);
            if (!item.isShowAdd()) {
                rlAddVideo.setVisibility(View.GONE);
                imgCancel.setVisibility(View.VISIBLE);
                GlideUtils.loadVideoSnapshotIfUrl(context, item.getUrl(), imgUpload, 0);
            } else {
                rlAddVideo.setVisibility(View.VISIBLE);
                imgCancel.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.rl_add_video);
                GlideUtils.loadImageDataStrategy(context, "", imgUpload, 0);
            }
        } else if (item.getType() == 0) {//图片
            rlAddVideo.setVisibility(View.GONE);
            if (!item.isShowAdd()) {
                rlAddImg.setVisibility(View.GONE);
                imgCancel.setVisibility(View.VISIBLE);
                String url = item.getUrl();
                // Only URLs containing "qualator.oss" get the 500 px wide resize query.
                if (!TextUtils.isEmpty(url) && url.contains("qualator.oss")) {
                    url = url + "?x-oss-process=image/resize,w_500";
                }
                GlideUtils.loadImageDataStrategy(context, url, imgUpload, 0);
            } else {
                rlAddImg.setVisibility(View.VISIBLE);
                imgCancel.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.rl_add_img);
                GlideUtils.loadImageDataStrategy(context, "", imgUpload, 0);
            }
        }
        //视频播放标志
        if (item.getType() == 1 && !item.isShowAdd()) {
            imgVideoSwitch.setVisibility(View.VISIBLE);
        } else imgVideoSwitch.setVisibility(View.GONE);
        // Registered on every tile, including add tiles where the cancel icon is hidden.
        helper.addOnClickListener(R.id.img_cancel);
        helper.addOnClickListener(R.id.img_upload);
    }

    /**
     * Protected, so only subclasses and this package can create one; the layout id passed up is 0.
     */
    protected UploadTrendImageAdapter() {
        super(0);
    }

}
