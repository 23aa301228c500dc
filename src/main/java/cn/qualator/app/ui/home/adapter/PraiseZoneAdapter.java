/*
 * Binds each praise zone row to its title, its subtitle and a horizontal strip of banner images
 * that is rebuilt from scratch on every bind. The banner size depends on how many banners the zone
 * has, and tapping a banner hands it to JumpRouter.handleBannerJump.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.AppUtils;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PraiseList;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.jkdsking.banner.BannerBean;

import java.util.List;

public class PraiseZoneAdapter extends BaseQuickAdapter<PraiseList, BaseViewHolder> {

    private Context context;

    public PraiseZoneAdapter(Context context) {
        super(R.layout.item_praise_zone, null);
        this.context = context;
    }

    private void fillBannerViews(LinearLayout linearLayout, List<BannerBean> data) {
        // Clearing first is required because the row's holder is reused; without it, banners from
        // earlier items would pile up in the strip.
        linearLayout.removeAllViews();
        // A null or empty banner list leaves the strip empty once it has been cleared.
        if (data == null || data.size() <= 0) {
            return;
        }

        for (BannerBean banner : data) {
            RoundImageView iv = new RoundImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setRadius(AppUtils.dpToPx(context, 4));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every banner, including the first, gets a 10dp left margin and no other margin.
            params.setMargins(AppUtils.dpToPx(context, 10), 0, 0, 0);
            int height;
            // On a 360dp screen a single banner is 328dp wide and about 328 / 1.7 ≈ 192dp tall,
            // with the cast truncating; two banners are (360 - 42) / 2 = 159dp squares; three or
            // more are fixed 148dp squares whatever the screen width.
            if (data.size() == 1) {
                params.width = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 16f * 2);
                height = (int) (params.width / 1.7);
                params.height = height;
            } else if (data.size() == 2) {
                height = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 16f * 2 + 10)) / 2;
                params.width = height;
                params.height = height;
            } else {
                height = AppUtils.dpToPx(context, 148);
                params.width = height;
                params.height = height;
            }
            iv.setLayoutParams(params);

            GlideUtils.loadImageSimple(context, banner.getImage(), iv, 0);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner != null) {
                        JumpRouter.handleBannerJump(context, banner);
                    }
                }
            });
            linearLayout.addView(iv);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PraiseList item) {
        holder.setText(R.id.txt_zone_title, item.getName());
        holder.setText(R.id.txt_zone_en, item.getVice_name());
        List<BannerBean> topics = item.getBanner_list();

        LinearLayout topicLayout = holder.getView(R.id.ll_content);
        fillBannerViews(topicLayout, topics);
    }
}
