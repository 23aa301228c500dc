/*
 * Binds a single-choice list of refund reasons, with a check icon on the chosen row. Tapping a
 * row's icon stores that row's position and redraws the whole list, so the earlier choice loses
 * its check. The host reads the choice back through getSelectedPosition.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.RefundReason;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundReason, BaseViewHolder>{


    private Context context;
    /**
     * -1 means no reason is chosen yet, since no row has that position.
     */
    private int selectedPosition = -1;

    public RefundReasonAdapter(Context context) {
        super(R.layout.item_refund_reason,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundReason bean) {
        TextView textView = (TextView)holder.getView(R.id.txt_reason);
        textView.setText(bean.getReason());
        ImageView imageView = (ImageView)holder.getView(R.id.img_select);
        imageView.setImageResource(selectedPosition == holder.getLayoutPosition() ? R.drawable.icon_hook : R.drawable.icon_unhook);
        // The listener is set on each bind and reads the holder's position at tap time, not at
        // bind time.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already chosen does nothing, so a choice cannot be
                // cleared by tapping.
                if (selectedPosition != holder.getLayoutPosition()) {
                    imageView.setImageResource(R.drawable.icon_hook);
                    selectedPosition = holder.getLayoutPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
