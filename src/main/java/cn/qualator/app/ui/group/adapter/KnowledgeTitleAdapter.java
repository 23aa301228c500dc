/*
 * Renders knowledge tags as outlined chips and highlights one of them. convert compares
 * selectedPosition with each row's layout position. setSelectedPosition stores the new index and
 * rebinds all rows, so the old chip returns to the plain style.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.KnowledgeTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class KnowledgeTitleAdapter extends BaseQuickAdapter<KnowledgeTag, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, which highlights the first tag before any choice is made; an index with no
     * row leaves every chip plain.
     */
    private int selectedPosition =0;
    public KnowledgeTitleAdapter(Context mContext){
        super(R.layout.item_knowledge_title,null);
        this.context=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeTag item) {
        RoundTextView txt_title = helper.getView(R.id.txt_title);
        txt_title.setText(item.getTitle());
        if (selectedPosition==helper.getLayoutPosition()){
            // The selected chip uses the same colour for its stroke and its fill, so the outline
            // merges into the background; unselected chips get a grey stroke on white.
            txt_title.setStrokeColor(ContextCompat.getColor(context,R.color.color_F7DFCF));
            txt_title.setBackgroundColor(ContextCompat.getColor(context,R.color.color_F7DFCF));
            txt_title.setTextColor(ContextCompat.getColor(context,R.color.color_E0732F));
        }else {
            txt_title.setStrokeColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            txt_title.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            txt_title.setTextColor(ContextCompat.getColor(context,R.color.color_33));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
