/*
 * Binds a community to a logo image, its Chinese name and a rounded container whose outline takes
 * the community's theme colour. The constructor is protected and passes layout id 0 to the base
 * class.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class FindTitleAdapter extends BaseQuickAdapter<Community,BaseViewHolder> {

    private Context context;

    protected FindTitleAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community item) {
        GlideUtils.loadImageSimple(context,item.getLogo_url(),((ImageView) helper.getView(R.id.img)),R.drawable.icon_default_avatar);
        helper.setText(R.id.txt_name,item.getName_cn());
        RoundRelativeLayout rl_img=helper.getView(R.id.rl_img);
        // setStrokeColor colours the outline of the rounded container; a theme_color that is not a
        // valid colour string makes parseColor throw IllegalArgumentException.
        rl_img.setStrokeColor(Color.parseColor(item.getTheme_color()));
    }
}
