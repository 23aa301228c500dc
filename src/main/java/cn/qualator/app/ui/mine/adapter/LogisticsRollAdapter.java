/*
 * Supplies rolling bulletin rows for logistics records, filling each row from the record at the
 * requested position with a status title, a shipping message and an image.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsRecord;
import cn.qualator.app.utils.glide.GlideUtils;

import me.bakumon.library.adapter.BulletinAdapter;

import java.util.List;

public class LogisticsRollAdapter extends BulletinAdapter<LogisticsRecord> {

    private Context context;

    public LogisticsRollAdapter(Context context, List<LogisticsRecord> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_roll_view);
        TextView top = (TextView) view.findViewById(R.id.txt_title);
        TextView bottom = (TextView) view.findViewById(R.id.txt_content);
        ImageView img = (ImageView) view.findViewById(R.id.img);

        // mData is the inherited data list, so position must be within its bounds or List.get
        // throws IndexOutOfBoundsException.
        LogisticsRecord data = mData.get(position);
        top.setText(data.getStatus_display());
        bottom.setText(data.getShipping_message());

        GlideUtils.loadImage(context,data.getImage_url(),img,0);
        return view;
    }
}
