/*
 * Shows a list of image URL strings, one image per row, each loaded into the row's img view
 * through GlideUtils.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LogisticsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public LogisticsPictureAdapter(Context context) {
        super(R.layout.item_logistics_picture, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string item itself is the source handed to GlideUtils.
        GlideUtils.loadImageDataStrategy(context,item, helper.getView(R.id.img),0);
    }
}
