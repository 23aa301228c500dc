/*
 * Shows each BuyerPageElementsInfo as a single image row, loading its media cover URL into the img
 * view with placeholder argument 0; the constructor hands the base class a null list, so the
 * adapter starts empty.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EggPageTypeAdapter extends BaseQuickAdapter<BuyerPageElementsInfo, BaseViewHolder> {

    private Context context;

    public EggPageTypeAdapter(Context context) {
        super(R.layout.item_egg_page_type, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerPageElementsInfo item) {
        ImageLoader.loadImage(context, item.getMedia_cover_url(), (ImageView) helper.getView(R.id.img), 0);
    }
}
