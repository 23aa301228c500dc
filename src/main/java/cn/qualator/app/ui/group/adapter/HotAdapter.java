/*
 * Lists topics by name with their page-view count; a page_view of 350 appears as "350阅读量". No
 * child-click targets are registered.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public HotAdapter(Context mContext) {
        super(R.layout.item_find_hot_topic, null);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        TextView textView = helper.getView(R.id.txt_topic);
        textView.setText(item.getName());
        helper.setText(R.id.txt_read, item.getPage_view() + "阅读量");
    }
}
