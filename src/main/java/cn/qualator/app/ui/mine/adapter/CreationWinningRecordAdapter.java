/*
 * Binds each CreatorWinningRecord to a winning-record row by loading its activity image through
 * ImageLoader with placeholder argument 0 and showing its win content text; the constructor passes
 * a null list, so the adapter starts empty until data is supplied through the base adapter.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorWinningRecord;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 创作者中心-中奖记录
 */
public class CreationWinningRecordAdapter extends BaseQuickAdapter<CreatorWinningRecord, BaseViewHolder> {

    private Context context;

    public CreationWinningRecordAdapter(Context context) {
        super(R.layout.item_creation_winning_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatorWinningRecord item) {
        ImageView imgActivity = helper.getView(R.id.img);
        ImageLoader.loadImage(context, item.getActivityImageUrl(), imgActivity, 0);

        helper.setText(R.id.txt_content, item.getWinContent());
    }
}
