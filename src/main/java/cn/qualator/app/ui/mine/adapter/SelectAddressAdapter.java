/*
 * Lists address strings and highlights one row by position. The mode decides which of two stored
 * positions counts as selected.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int selectedPosition = -1;
    private int selectedSubPosition = -1;
    private int mode;

    public SelectAddressAdapter(Context context) {
        super(R.layout.item_select_address, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.txt_address, item);

        // Mode 1 compares the row with selectedPosition and mode 2 with selectedSubPosition; a
        // match gets color_88A3CC and anything else color_33. With mode 2 and selectedSubPosition
        // 3, only row 3 is highlighted, and other modes highlight no row.
        helper.setTextColor(R.id.txt_address, mode == 1 ?
                (selectedPosition == helper.getAdapterPosition() ? ContextCompat.getColor(context, R.color.color_88A3CC) : ContextCompat.getColor(context, R.color.color_33)) :
                (mode == 2 ? (selectedSubPosition == helper.getAdapterPosition() ? ContextCompat.getColor(context, R.color.color_88A3CC) : ContextCompat.getColor(context, R.color.color_33)):ContextCompat.getColor(context, R.color.color_33)));
    }

    /**
     * Only stores the values; rows pick them up the next time convert runs for them.
     */
    public void setSelection(int mode, int selectedPosition, int selectedSubPosition) {
        this.mode = mode;
        this.selectedPosition = selectedPosition;
        this.selectedSubPosition = selectedSubPosition;
    }
}
