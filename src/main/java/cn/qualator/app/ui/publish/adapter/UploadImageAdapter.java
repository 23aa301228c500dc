/*
 * Binds UploadImage items into square tiles whose side is one third of itemSize. itemSize is fixed
 * in the constructor as the screen width minus a dp margin chosen by layoutType. A tile shows
 * either an add placeholder or the item's picture: a video snapshot for type 1, otherwise an image
 * that may be resized. Taps on the add and cancel icons are reported as BaseQuickAdapter child
 * clicks, and layoutType also picks the border color.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

/**
 * 图片上传adapter
 */

public class UploadImageAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {
    private Context context;
    private int itemSize;//项item大小
    private int layoutType;//布局类型

    public UploadImageAdapter(Context context) {
        super(R.layout.item_upload_image, null);
        this.context = context;
        // layoutType stays 0 here, so tiles are as wide as with layoutType 1 but use the
        // color_E6E6E6 stroke.
        itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 77f);
    }

    public UploadImageAdapter(Context context, int layoutType) {
        super(R.layout.item_upload_image, null);
        this.context = context;
        this.layoutType = layoutType;
        // Any layoutType other than 1 or 2 leaves itemSize at 0, giving tiles of zero width and
        // height.
        if (layoutType == 1)
            itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 77f);
        else if (layoutType == 2)
            itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 101f);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImage item) {
        RoundRelativeLayout rlUpload = helper.getView(R.id.rl_upload);
        ImageView imgUpload = helper.getView(R.id.img_upload);
        ImageView imgAdd = helper.getView(R.id.img_add);
        ImageView imgCancel = helper.getView(R.id.img_cancel);
        ViewGroup.LayoutParams params = rlUpload.getLayoutParams();
        // Integer division drops the remainder, so an itemSize of 850 gives 283 px sides.
        params.width = itemSize / 3;
        params.height = itemSize / 3;
        rlUpload.setLayoutParams(params);
        //显示加号
        if (item.isShowAdd()) {
            // Both icons are set in each branch because a recycled holder keeps the visibility
            // from its previous item.
            imgAdd.setVisibility(View.VISIBLE);
            imgCancel.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.img_add);
            GlideUtils.loadImageDataStrategy(context, "", imgUpload, 0);
        } else {
            //加载图片
            imgAdd.setVisibility(View.GONE);
            imgCancel.setVisibility(View.VISIBLE);
            // Only type 1 is treated as video; every other type loads as an image.
            if (item.getType() == 1)
                GlideUtils.loadVideoSnapshotIfUrl(context, item.getUrl(), imgUpload, 0);
            else {
                String url = item.getUrl();
                // Only URLs containing "qualator.oss" get the resize query, which asks for a 500 px
                // wide copy. Other URLs are loaded unchanged.
                if (!TextUtils.isEmpty(url) && url.contains("qualator.oss")) {
                    url = url + "?x-oss-process=image/resize,w_500";
                }
                GlideUtils.loadImageDataStrategy(context, url, imgUpload, 0);
            }
        }

        //边框颜色不一样
        rlUpload.setStrokeColor(ContextCompat.getColor(context, layoutType == 1 ? R.color.white : R.color.color_E6E6E6));
        helper.addOnClickListener(R.id.img_cancel);
    }
}
