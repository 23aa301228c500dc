/*
 * Builds one rolling bulletin row per BargainPriceRecord, with the avatar, the nickname as title
 * and the record's text as content. Each call inflates a new row from item_roll_view.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BargainPriceRecord;
import cn.qualator.app.utils.glide.GlideUtils;

import me.bakumon.library.adapter.BulletinAdapter;

import java.util.List;

/**
 * 砍价成功播报：头像、昵称和播报语
 */
public class BargainRecordAdapter extends BulletinAdapter<BargainPriceRecord> {

    public BargainRecordAdapter(Context context, List<BargainPriceRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_roll_view);
        // position indexes mData directly, so it must lie within the list the adapter was built
        // with.
        BargainPriceRecord record = mData.get(position);
        ((TextView) view.findViewById(R.id.txt_title)).setText(record.getNickname());
        ((TextView) view.findViewById(R.id.txt_content)).setText(record.getText());
        // Loads the avatar through GlideUtils with 0 as its last argument.
        GlideUtils.loadImage(mContext, record.getAvatar(), (ImageView) view.findViewById(R.id.img), 0);
        return view;
    }
}
