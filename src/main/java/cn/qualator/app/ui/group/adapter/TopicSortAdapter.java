/*
 * Renders topic categories as a tab list in which at most one row, the one at selectedPosition, is
 * highlighted. The highlight is a visible tab marker, a white background and bold accent text,
 * while other rows get a grey background and normal text. Callers move the highlight through
 * setSelectedPosition.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicSortAdapter extends BaseQuickAdapter<TopicCategory, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted before any selection. A value outside the
     * list highlights no row.
     */
    private int selectedPosition = 0;

    /**
     * Instantiates a new TopicSortAdapter adapter.
     *
     * @param context the context
     */
    public TopicSortAdapter(Context context) {
        super(R.layout.item_topic_sort, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategory item) {
        helper.setText(R.id.txt_name, item.getCategoryName());
        TextView txt_name = helper.getView(R.id.txt_name);
        ImageView img_tab = helper.getView(R.id.img_tab);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);

        // Compares against the layout position, so the highlight follows the row's place in the
        // list, not a particular item.
        if (selectedPosition == helper.getLayoutPosition()) {
            img_tab.setVisibility(View.VISIBLE);
            rl_content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            txt_name.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txt_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            img_tab.setVisibility(View.GONE);
            rl_content.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
            txt_name.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            txt_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed so both the previously highlighted row and the new one restyle.
        // The value is not range-checked.
        notifyDataSetChanged();
    }
}
