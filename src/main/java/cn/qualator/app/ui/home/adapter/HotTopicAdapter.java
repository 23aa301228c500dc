/*
 * Binds each TopicList to an item_home_hot_topic row: the topic name with a leading hash, an
 * underlined details label, and the cover image loaded through GlideUtils.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotTopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {
    private Context context;

    public HotTopicAdapter(Context context) {
        super(R.layout.item_home_hot_topic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicList topicList) {
        TextView textView = holder.getView(R.id.txt_name);
        // A topic named "cats" is shown as "#cats".
        String topicName = "#" + topicList.getName();
        textView.setText(topicName);

        TextView txtDetails = holder.getView(R.id.txt_details);
        TextPaint paint = txtDetails.getPaint();
        // setFlags replaces the whole flag set with only the underline flag, which also drops
        // anti-aliasing, so anti-aliasing is switched back on right after.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        paint.setAntiAlias(true);
        //图片
        GlideUtils.loadImage(context, topicList.getCover(), holder.getView(R.id.img), 0);
    }
}
