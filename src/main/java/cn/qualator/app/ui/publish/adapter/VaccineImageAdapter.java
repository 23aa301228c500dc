/*
 * Binds the photo strings of one vaccine dose into square tiles, each side a third of the screen
 * width minus 76 dp. The exact string "add" marks a placeholder tile that reports taps on
 * rl_add_img. Any other string is loaded as an image, and every tile reports cancel taps.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundFrameLayout;

/**
 * 疫苗图片显示adapter
 */

public class VaccineImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public VaccineImageAdapter(Context context) {
        super(R.layout.item_upload_vaccine_image, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundFrameLayout rlUpload = helper.getView(R.id.rl_upload);
        ImageView imgUpload = helper.getView(R.id.img_upload);
        RelativeLayout rlAddImg = helper.getView(R.id.rl_add_img);
        ImageView imgCancel = helper.getView(R.id.img_cancel);
        ViewGroup.LayoutParams params = rlUpload.getLayoutParams();
        params.height = params.width = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 76f)) / 3;
        rlUpload.setLayoutParams(params);

        //提示信息显示
        helper.setImageResource(R.id.img_default, R.drawable.icon_add);
        helper.setText(R.id.txt_hint, "添加疫苗图片");

        //显示的图片
        if (item.equals("add")) {
            rlAddImg.setVisibility(View.VISIBLE);
            imgCancel.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.rl_add_img);
            GlideUtils.loadImageDataStrategy(context, "", imgUpload, 0);
        } else {
            String url = item;
            // Any string containing http: or https: gets the 500 px resize query, while a path
            // without a scheme loads unchanged; unlike the other adapters, no host check is made.
            if (url.contains("http:") || url.contains("https:")){
                url = url + "?x-oss-process=image/resize,w_500";
            }
            GlideUtils.loadImageDataStrategy(context, url, imgUpload, 0);
            rlAddImg.setVisibility(View.GONE);
            imgCancel.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.img_cancel);
    }

}
