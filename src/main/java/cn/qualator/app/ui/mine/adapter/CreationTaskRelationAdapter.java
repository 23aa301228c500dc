/*
 * Binds recommended-topic rows with the topic image, the topic name and how many newcomers have
 * posted in it. It reads the item's fields directly; for example, joinNum 12 gives "12位萌新已发布". The
 * rows set up no click handling of their own.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorTaskRecommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.qualator.app.utils.glide.ImageLoader;

public class CreationTaskRelationAdapter extends BaseQuickAdapter<CreatorTaskRecommend.TopicTask, BaseViewHolder> {

    private Context context;

    public CreationTaskRelationAdapter(Context context) {
        super(R.layout.item_creation_task_relation, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorTaskRecommend.TopicTask item) {
        ImageLoader.load(context, item.topicImg, holder.getView(R.id.img), 0);
        holder.setText(R.id.txt_name, item.topicName);
        holder.setText(R.id.txt_num, item.joinNum + "位萌新已发布");
    }
}
