/*
 * Binds a topic card: cover image, the name prefixed with "#", and a line with discussion and view
 * counts.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicHomeAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    public TopicHomeAdapter(Context context) {
        super(R.layout.item_home_topic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadImage(context, item.getCover(), img, 0);
        helper.setText(R.id.txt_title, "#" + item.getName());
        // With 12 moments and 340 page views the line reads "12条讨论 340人浏览".
        helper.setText(R.id.txt_count, item.getMoments_num() + "条讨论 " + item.getPage_view() + "人浏览");
    }
}
