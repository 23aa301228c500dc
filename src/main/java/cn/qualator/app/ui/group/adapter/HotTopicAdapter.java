/*
 * Binds topic entries into rows: a logo, the name, a line with discussion and view counts, and an
 * optional label icon taken from the topic's mark.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotTopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public HotTopicAdapter(Context context) {
        super(R.layout.item_find_hot_topic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        ImageLoader.loadImage(context, item.getLogoUrl(), img, 0);
        TextView txt_title = (TextView) helper.getView(R.id.txt_title);
        txt_title.setText(item.getName());
        // With 5 joined and 30 viewed, this line reads "5条讨论 30人浏览".
        helper.setText(R.id.txt_count, item.getJoinedQuantity() + "条讨论 " + item.getViewedQuantity() + "人浏览");
        ImageView img_label = helper.getView(R.id.img_label);
        TopicList.Mark mark = item.getMark();
        // The label is hidden when there is no mark or its icon URL is null or empty. Both
        // branches set visibility so that a recycled row never keeps a stale label.
        if (mark == null || TextUtils.isEmpty(mark.iconUrl)) {
            img_label.setVisibility(View.GONE);
        } else {
            img_label.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, mark.iconUrl, img_label, 0);
        }
    }
}
