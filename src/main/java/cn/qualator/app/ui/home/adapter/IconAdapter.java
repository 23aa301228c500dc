/*
 * Lays out a row of banner icons, each showing the item's image and name, and sizes every cell so
 * the whole list shares the screen width evenly. Taps on a cell are reported as child clicks on
 * rl_icon.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.BannerBean;

public class IconAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    private Context context;
    private int width;

    public IconAdapter(Context context) {
        super(R.layout.item_home_icon, null);
        this.context = context;
        width = AppUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean item) {
        GlideUtils.loadImageSimple(context, item.getImage(), holder.getView(R.id.img_classify), 0);
        holder.setText(R.id.txt_title, item.getName());
        RelativeLayout relativeLayout = holder.getView(R.id.rl_icon);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Each cell gets an equal slice of the screen width captured at construction: 1080 px
        // across five items gives 216 px per cell, so adding items narrows every cell.
        layoutParams.width = width / getItemCount();
        relativeLayout.setLayoutParams(layoutParams);
        holder.addOnClickListener(R.id.rl_icon);
    }
}
