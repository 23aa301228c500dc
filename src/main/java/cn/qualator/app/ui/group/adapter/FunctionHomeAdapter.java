/*
 * Binds activity entries into list rows: each row loads the activity image through the stored
 * context, shows the activity name, and builds a time-range line from the start and end
 * timestamps.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FunctionHomeAdapter extends BaseQuickAdapter<ActivityList, BaseViewHolder> {

    private Context context;

    public FunctionHomeAdapter(Context context) {
        // The row layout is fixed here, and no data list is passed in.
        super(R.layout.item_home_function, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityList item) {
        ImageView img = helper.getView(R.id.img);
        // The image is requested on every bind, so a recycled row is pointed at the current
        // activity's image URL.
        ImageLoader.loadImage(context, item.getActivityImage(), img, 0);
        helper.setText(R.id.txt_title, item.getActivityName());
        // Both times are parsed with FormatUtils format code 3, re-formatted with code 4, and shown
        // as "start - end" after the fixed label.
        helper.setText(R.id.txt_time,
                "活动时间："
                        + FormatUtils.formatDate(FormatUtils.parseDate(item.getActivityStartTime(), 3), 4)
                        + " - "
                        + FormatUtils.formatDate(FormatUtils.parseDate(item.getActivityEndTime(), 3), 4)
        );
    }
}
