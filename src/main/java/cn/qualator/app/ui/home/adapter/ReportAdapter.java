/*
 * Lists report categories with a select icon per row and allows one selection, which callers read
 * through getSelectedPosition.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ReportInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReportAdapter extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {
    private Context context;

    /**
     * -1 means no category is chosen yet.
     */
    private int selectedPosition = -1;

    public ReportAdapter(Context context) {
        super(R.layout.item_report, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportInfo item) {
        holder.setText(R.id.txt_title, item.getCategoryName());

        ImageView imgSelect = holder.getView(R.id.imgSelect);

        // The selected state switches both the icon's selected flag and the title colour. Both
        // branches set both values, so recycled rows are reset.
        if (holder.getLayoutPosition() == selectedPosition) {
            imgSelect.setSelected(true);
            holder.setTextColor(R.id.txt_title, ContextCompat.getColor(context, R.color.color_8BA3C7));
        } else {
            imgSelect.setSelected(false);
            holder.setTextColor(R.id.txt_title, ContextCompat.getColor(context, R.color.color_33));
        }

        // Only the icon responds to taps, not the whole row.
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so a tap never clears the
                // selection. A tap on another row moves it and redraws every row.
                if (holder.getLayoutPosition() != selectedPosition) {
                    selectedPosition = holder.getLayoutPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns -1 until a category has been tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
