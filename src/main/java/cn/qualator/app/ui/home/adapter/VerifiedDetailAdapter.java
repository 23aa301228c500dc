/*
 * Shows verification images in rounded frames whose width is the screen width minus 80dp and whose
 * height keeps a 295:215 ratio.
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
import com.csdn.roundview.RoundRelativeLayout;

public class VerifiedDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int itemSize;

    public VerifiedDetailAdapter(Context context) {
        super(R.layout.item_verified_detail, null);
        this.context = context;
        // On a 360dp screen the frame is 360 - 80 = 280dp wide.
        itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 40f * 2);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        RoundRelativeLayout rl = holder.getView(R.id.rl_view);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        params.width = itemSize;
        // Multiplying before dividing keeps integer precision: a 280dp width gives 280 * 215 / 295
        // = 204dp.
        params.height = itemSize * 215 / 295;
        rl.setLayoutParams(params);

        ImageView iv = holder.getView(R.id.img);
        GlideUtils.loadImage(context, s, iv, 0);
    }
}
