/*
 * Binds each free gift to a row showing its main picture and name, plus a status label whose text
 * and colour come from the gift's assistance state.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class FreeGiftsAdapter extends BaseQuickAdapter<FreeGifts, BaseViewHolder> {
    private Context context;

    public FreeGiftsAdapter(Context context) {
        super(R.layout.item_free_gifts, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FreeGifts freeGifts) {
        ImageLoader.loadImage(context, freeGifts.getGiftMainPicture(),
                holder.getView(R.id.img_goods), 0);
        holder.setText(R.id.txt_content, freeGifts.getGiftName());

        RoundTextView txtState = holder.getView(R.id.txt_label);
        // State 1 shows an orange "助力中" label and state 2 a blue-grey "助力完成" label. Every other
        // value hides the label. Each branch sets the visibility, so a recycled row never keeps an
        // old label.
        if (freeGifts.getAssistanceState() == 1) {
            txtState.setVisibility(View.VISIBLE);
            txtState.setStrokeColor(ContextCompat.getColor(context, R.color.color_ED6B1A));
            txtState.setTextColor(ContextCompat.getColor(context, R.color.color_ED6B1A));
            txtState.setText("助力中");
        } else if (freeGifts.getAssistanceState() == 2) {
            txtState.setVisibility(View.VISIBLE);
            txtState.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txtState.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txtState.setText("助力完成");
        } else {
            txtState.setVisibility(View.GONE);
        }
    }
}
