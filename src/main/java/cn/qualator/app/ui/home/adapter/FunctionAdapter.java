/*
 * Binds activity list entries to rows, loading the activity image and showing its name and the
 * participant count followed by a 人参与 suffix. The only state the adapter keeps is the context used
 * for image loads.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FunctionAdapter extends BaseQuickAdapter<ActivityList, BaseViewHolder> {
    private Context context;

    public FunctionAdapter(Context context) {
        super(R.layout.item_function, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityList item) {
        ImageLoader.loadImage(context, item.getActivityImage(), (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_title, item.getActivityName());
        helper.setText(R.id.txt_count, item.getJoinNum() + "人参与");
    }
}
