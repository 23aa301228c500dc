/*
 * Binds a list of strings to rows that each show one image whose height is set to the full screen
 * width in pixels. The width is read once in the constructor and reapplied as the height on each
 * bind.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketStandardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemSize;

    private Context context;

    public MarketStandardAdapter(Context context) {
        super(R.layout.item_market_standard, null);
        this.context = context;
        itemSize = AppUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgView = helper.getView(R.id.img);
        //设置尺寸
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        // Only the height changes; the width stays whatever the layout gives.
        layoutParams.height = itemSize;
        imgView.setLayoutParams(layoutParams);
    }
}
