/*
 * Loads each photo URL of one vaccination record into an image cell of the nested strip that
 * VaccineInfoAdapter creates, using the context passed in at construction.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VaccineInfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public VaccineInfoImageAdapter(Context context) {
        super(R.layout.item_vaccine_info_image, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        GlideUtils.loadImageDataStrategyResized(context, url, holder.getView(R.id.img), 0);
    }
}
