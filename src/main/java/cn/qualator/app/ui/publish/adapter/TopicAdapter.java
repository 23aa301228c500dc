/*
 * Renders topic rows as "# name", with an optional label icon and a compact page-view count.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {
    private Context context;

    public TopicAdapter(Context context) {
        super(R.layout.item_topic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        helper.setText(R.id.txt_topic,"# "+item.getName());
        ImageView imgLabel = helper.getView(R.id.img_label);
        // The activity icon takes priority over the hot icon: a topic with activities shows it
        // even when it is also hot, and the label is hidden only when neither applies.
        if(item.getActivity_num()>0){
            imgLabel.setVisibility(View.VISIBLE);
            imgLabel.setImageResource(R.drawable.icon_topic_activity);
        }else{
            if(!item.isIs_hot()){
                imgLabel.setVisibility(View.GONE);
            }else{
                imgLabel.setVisibility(View.VISIBLE);
                imgLabel.setImageResource(R.drawable.icon_topic_hot);
            }
        }
        // Counts above 10000 get the w suffix and counts above 1000 the k suffix, both formatted
        // by FormatUtils.divideToString with one decimal place. Exactly 10000 falls to the k
        // branch, and exactly 1000 prints as plain 1000.
        if(item.getPage_view()>10000){
            helper.setText(R.id.txt_count,FormatUtils.divideToString(item.getPage_view(),10000.0F,1)+"w");
        }else {
            if(item.getPage_view()>1000){
                helper.setText(R.id.txt_count,FormatUtils.divideToString(item.getPage_view(),1000.0F,1)+"k");
            }else{
                helper.setText(R.id.txt_count,item.getPage_view()+"");
            }
        }

    }

}
