/*
 * Binds each TopicList item into an item_popular_topics row with its logo, name, intro and a
 * view-count label. It also registers the publish button as a child view, so the host's
 * child-click listener receives its taps.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopularTopicsAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public PopularTopicsAdapter(Context context) {
        super(R.layout.item_popular_topics, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        ImageLoader.loadImage(context, item.getLogoUrl(), (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_desc, item.getIntro());
        // Counts above 10000 are divided by 10000 to one decimal place and suffixed with "w", for
        // example divide(25300, 10000f, 1) + "w 热度". A count of exactly 10000 takes the plain
        // branch and shows "10000 热度".
        helper.setText(R.id.txt_hot, item.getViewedQuantity() > 10000 ? (FormatUtils.divide(item.getViewedQuantity(), 10000f, 1) + "w 热度") : (item.getViewedQuantity() + " 热度"));
        helper.addOnClickListener(R.id.txt_publish);
    }
}
