/*
 * Binds topic search results: cover image, "#"-prefixed name without a space, view count followed
 * by a fixed label, and a join button registered as a child click for the base adapter's listener.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchTopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public SearchTopicAdapter(Context context) {
        super(R.layout.item_search_topic, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, TopicList topicList) {
        GlideUtils.loadImageWithoutAnimation(context, topicList.getCover(), (ImageView) holder.getView(R.id.img), 0);
        holder.setText(R.id.txt_title, "#" + topicList.getName());
        holder.setText(R.id.txt_page_view, topicList.getPage_view() + "浏览量");
        holder.addOnClickListener(R.id.txt_join_topic);
    }
}
