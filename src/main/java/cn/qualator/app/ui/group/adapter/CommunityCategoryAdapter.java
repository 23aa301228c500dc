/*
 * Binds community tags to rounded text chips and highlights one of them. convert compares
 * selectedPosition with each row's layout position to choose the highlighted or the plain colour
 * pair. Callers move the highlight through setSelectedPosition, which rebinds every row.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CommunityCategoryAdapter extends BaseQuickAdapter<CommunityTag, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first chip is highlighted before any choice is made; an index with no
     * matching row, such as -1, leaves every chip plain.
     */
    private int selectedPosition =0;
    public CommunityCategoryAdapter(Context mContext){
        super(R.layout.item_community_category,null);
        this.context=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTag item) {
        RoundTextView txt_title = helper.getView(R.id.txt_name);
        txt_title.setText(item.getName());
        if (selectedPosition==helper.getLayoutPosition()){
            txt_title.setBackgroundColor(ContextCompat.getColor(context,R.color.color_DEE4EA));
            txt_title.setTextColor(ContextCompat.getColor(context,R.color.color_88A3CC));
        }else {
            txt_title.setBackgroundColor(ContextCompat.getColor(context,R.color.color_E6E6E6));
            txt_title.setTextColor(ContextCompat.getColor(context,R.color.color_989898));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed so the previously highlighted row is redrawn in the plain
        // colours as well as the new one.
        notifyDataSetChanged();
    }
}
