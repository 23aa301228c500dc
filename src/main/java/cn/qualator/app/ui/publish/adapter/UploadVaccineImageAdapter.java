/*
 * Binds UploadImage items into upload tiles for vaccination pictures, each side a third of the
 * screen width minus 91 dp. hintType is fixed at construction and picks the placeholder icon and
 * label, while showAdd picks between that placeholder and the item's content. Content is a video
 * snapshot for type 1, otherwise an image whose URL may get a resize query, and a play marker
 * overlays shown videos.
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
 * 发布疫苗接种图片adapter
 */

public class UploadVaccineImageAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {

    private Context context;
    /**
     * 0 shows the upload icon with an add-image label, 1 the add icon with an add-vaccine-image
     * label, and any other value the add icon with a plain add label.
     */
    private int hintType;//提示信息的类型

    public UploadVaccineImageAdapter(Context context, int hintType) {
        super(R.layout.item_upload_vaccine_image, null);
        this.context = context;
        this.hintType = hintType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImage item) {
        RoundFrameLayout rlUpload = helper.getView(R.id.rl_upload);
        ImageView imgUpload = helper.getView(R.id.img_upload);
        RelativeLayout rlAddImg = helper.getView(R.id.rl_add_img);
        ImageView imgCancel = helper.getView(R.id.img_cancel);
        ImageView imgVideoSwitch = helper.getView(R.id.img_video_switch);
        ViewGroup.LayoutParams params = rlUpload.getLayoutParams();
        // Recomputed on every bind; integer division drops any remainder.
        params.height = params.width = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 91f)) / 3;
        rlUpload.setLayoutParams(params);

        //提示信息显示
        if (hintType == 0) {
            helper.setImageResource(R.id.img_default, R.drawable.icon_upload_default);
            helper.setText(R.id.txt_hint, "添加图片");
        } else {
            helper.setImageResource(R.id.img_default, R.drawable.icon_add);
            if (hintType == 1) helper.setText(R.id.txt_hint, "添加疫苗图片");
            else helper.setText(R.id.txt_hint, "添加");
        }

        //显示的图片
        if (!item.isShowAdd()) {
            rlAddImg.setVisibility(View.GONE);
            imgCancel.setVisibility(View.VISIBLE);
            if (item.getType() == 1)
                GlideUtils.loadVideoSnapshotIfUrl(context, item.getUrl(), imgUpload, 0);
            else {
                String url = item.getUrl();
                // Only URLs containing "qualator.oss" get the 500 px wide resize query.
                if (!TextUtils.isEmpty(url) && url.contains("qualator.oss")) {
                    url = url + "?x-oss-process=image/resize,w_500";
                }
                GlideUtils.loadImageDataStrategy(context, url, imgUpload, 0);
            }
        } else {
            rlAddImg.setVisibility(View.VISIBLE);
            imgCancel.setVisibility(View.GONE);
            // Only placeholder tiles report taps on rl_add_img, while cancel taps are registered
            // for every tile.
            helper.addOnClickListener(R.id.rl_add_img);
            GlideUtils.loadImageDataStrategy(context, "", imgUpload, 0);
        }
        //视频播放标志
        if (item.getType() == 1 && !item.isShowAdd()) {
            imgVideoSwitch.setVisibility(View.VISIBLE);
        } else imgVideoSwitch.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.img_cancel);
    }

}
