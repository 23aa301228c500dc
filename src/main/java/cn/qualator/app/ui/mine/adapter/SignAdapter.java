/*
 * Draws a daily check-in strip in which each row's day number is its position plus one, and the
 * day set through setSelectedDay is marked as today. convert reads selectedDay on every bind, so
 * set it before binding or refresh the rows afterwards. Every path through convert sets both the
 * background and the day colour, so recycled rows never keep another day's look.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SignAdapter extends BaseQuickAdapter<SignList,BaseViewHolder> {

    private int selectedDay;  // 今天在签到列表中的位置（从 1 开始）

    public SignAdapter(Context mContext) {
        super(R.layout.item_sign, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, SignList item) {
        holder.setText(R.id.txt_day,"第" + (holder.getLayoutPosition()+1) + "天");

        // Today's style is applied first, and a signed-in day then overrides the background and
        // colour but keeps the "今天" text.
        if (holder.getLayoutPosition()+1 == selectedDay){
            holder.setText(R.id.txt_day,"今天");
            holder.setImageResource(R.id.img_bg,R.drawable.icon_sign_selected);
            holder.setTextColor(R.id.txt_day, ContextCompat.getColor(mContext,R.color.color_5786D8));
        }

        holder.setText(R.id.txt_count,"" + item.getScore());
        // The score is hidden by default and shown only for days already signed.
        holder.setVisible(R.id.txt_count,false);

        if (item.isSigned_in()){
            holder.setImageResource(R.id.img_bg,R.drawable.icon_sign_default_gray);
            holder.setTextColor(R.id.txt_day, ContextCompat.getColor(mContext,R.color.color_9A9A9A));
            holder.setVisible(R.id.txt_count,true);
        }else {
            if (holder.getLayoutPosition()+1 < selectedDay){
                holder.setImageResource(R.id.img_bg,R.drawable.icon_sign_unselected);
                holder.setTextColor(R.id.txt_day, ContextCompat.getColor(mContext,R.color.color_9A9A9A));
            }else if (holder.getLayoutPosition()+1 > selectedDay){
                holder.setImageResource(R.id.img_bg,R.drawable.icon_sign_default);
                holder.setTextColor(R.id.txt_day, ContextCompat.getColor(mContext,R.color.color_5786D8));
            }else {
                // This is today, not yet signed, so the selected style set above is kept as is.
                return;
            }
        }
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }
}
