/*
 * Draws one page dot per BannerBean. The dot whose layout position equals the stored selected
 * index uses the selected drawable, and the rest use the unselected one. Callers move the
 * highlight with setCurrentIndex, which stores the index and rebinds every dot.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.BannerBean;

public class IndicatorAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, so the first dot is highlighted until an index is set.
     */
    private int selectedPosition;

    public IndicatorAdapter(Context context) {
        super(R.layout.item_home_indicator, null);
        this.context = context;
    }

    /**
     * The form the activity screens (bargain) call; the type picks no other dot here.
     */
    public IndicatorAdapter(Context context, int type) {
        this(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean bannerList) {
        ImageView img = helper.getView(R.id.img);
        if (selectedPosition == helper.getLayoutPosition()) {
            img.setImageResource(R.drawable.banner_indicator_selected);
        } else {
            img.setImageResource(R.drawable.banner_indicator_unselected);
        }
    }

    /**
     * Only stores the index; dots already bound keep their drawable until the adapter redraws.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Selects the dot and redraws the dots.
     */
    public void setCurrentIndex(int index) {
        setSelectedPosition(index);
        notifyDataSetChanged();
    }
}
