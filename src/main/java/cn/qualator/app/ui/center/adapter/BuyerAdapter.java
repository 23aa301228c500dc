/*
 * Binds buyer page elements into item_buyer rows, loading only each element's cover image into the
 * img view. The data list itself is held and managed by BaseQuickAdapter, starting from an empty
 * list.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyerAdapter extends BaseQuickAdapter<BuyerPageElementsInfo, BaseViewHolder> {

    private Context context;

    public BuyerAdapter(Context context) {
        super(R.layout.item_buyer, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerPageElementsInfo item) {
        ImageLoader.load(context, item.getMedia_cover_url(), (ImageView) helper.getView(R.id.img), 0);
    }

}
