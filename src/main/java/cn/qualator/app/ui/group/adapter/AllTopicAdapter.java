/*
 * Shows topics as square cover tiles, each labelled with "# name" and a discussion count. The side
 * of every tile is a third of the screen width minus 48 dp; the constructor works out that width
 * once, and convert applies it to each row.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllTopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;
    private int itemWidth;

    public AllTopicAdapter(Context context) {
        // Passing null data starts the adapter with an empty list until data is set.
        super(R.layout.item_all_topic, null);
        this.context = context;
        // Example: a 1080 px screen at density 3 gives 1080 - 144 = 936, so each tile is 936 / 3 =
        // 312 px square.
        itemWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 48.0F);
    }


    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        RelativeLayout rlImg = helper.getView(R.id.rl_img);
        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParamsParent = rlImg.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsImg = imageView.getLayoutParams();
        // Both the container and the image are resized to the same square, so the cover fills the
        // tile whatever sizes the layout declares.
        layoutParamsParent.width = itemWidth / 3;
        layoutParamsParent.height = itemWidth / 3;
        layoutParamsImg.width = itemWidth / 3;
        layoutParamsImg.height = itemWidth / 3;
        rlImg.setLayoutParams(layoutParamsParent);
        imageView.setLayoutParams(layoutParamsImg);
        GlideUtils.loadImageWithoutAnimation(context, item.getCover(), imageView, 0);
        helper.setText(R.id.txt_label, "# " + item.getName());
        helper.setText(R.id.txt_count, item.getMoments_num() + "条讨论");
    }
}
