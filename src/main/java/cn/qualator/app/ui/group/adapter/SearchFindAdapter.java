/*
 * Shows a ranked topic list. The rank is the row position plus one, with the first three ranks
 * coloured differently. Each name gets a "# " prefix, an icon marks activity or hot topics, and
 * the view count is shortened with w or k suffixes.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchFindAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public SearchFindAdapter(Context context) {
        super(R.layout.item_search_find, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicList topicList) {
        // Rank text comes from position, for example position 0 shows "1", and positions 0 to 2
        // get color_88A3CC.
        holder.setText(R.id.txt_quantity, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setTextColor(R.id.txt_quantity, holder.getLayoutPosition() < 3 ? ContextCompat.getColor(context, R.color.color_88A3CC) : ContextCompat.getColor(context, R.color.color_33));
        holder.setText(R.id.txt_topic, "# " + topicList.getName());

        ImageView label = holder.getView(R.id.img_label);
        // An activity count above 0 takes precedence over the hot flag; with neither, the icon is
        // hidden, which resets recycled rows.
        if (topicList.getActivity_num() > 0) {
            label.setVisibility(View.VISIBLE);
            label.setImageResource(R.drawable.icon_topic_activity);
        } else {
            if (!topicList.isIs_hot()) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setImageResource(R.drawable.icon_topic_hot);
            }
        }

        // The checks are strict, so exactly 10000 falls to the "k" branch and exactly 1000 is
        // shown as is. Each division asks divideToString for one decimal place.
        holder.setText(R.id.txt_count, topicList.getPage_view() > 10000 ? FormatUtils.divideToString(topicList.getPage_view(), 10000.0F, 1) + "w" : topicList.getPage_view() > 1000 ? FormatUtils.divideToString(topicList.getPage_view(), 1000.0F, 1) + "k" : topicList.getPage_view() + "");
    }
}
