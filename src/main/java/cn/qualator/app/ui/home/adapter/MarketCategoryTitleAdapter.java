/*
 * Binds market categories to a title strip in which one item is highlighted. The adapter remembers
 * the selected position, starting at 0. convert gives that row a colored stroke and every other
 * row a white one, and setSelectedPosition moves the highlight.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MarketTagList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class MarketCategoryTitleAdapter extends BaseQuickAdapter<MarketTagList, BaseViewHolder> {

    private Context context;

    private int selectedPosition = 0;

    public MarketCategoryTitleAdapter(Context context) {
        super(R.layout.item_market_category_title, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketTagList item) {
        ImageLoader.loadImage(this.context, item.getCategoryPictureUrl(),
                (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_name, item.getCategoryName());
        RoundRelativeLayout rlView = helper.getView(R.id.rl_view);
        // The comparison uses the holder's layout position, so the highlight follows where the row
        // sits in the list, not the data item itself.
        rlView.setStrokeColor(ContextCompat.getColor(context,
                selectedPosition == helper.getLayoutPosition() ? R.color.color_8BA3C7 :
                        R.color.white));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows clears the old highlight and draws the new one in one pass.
        notifyDataSetChanged();
    }
}
