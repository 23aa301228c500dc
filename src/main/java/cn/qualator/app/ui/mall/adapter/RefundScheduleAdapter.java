/*
 * Binds the timeline of a refund's progress events, one row per event, with the first row drawn as
 * current and later rows greyed. Each row shows the event's time and display text. Two extra step
 * lines are hidden first and then filled by event code: 1 or 3 show a return address snapshot, 2
 * or 4 a refusal remark, and 5 fixed texts. A connector line joins each row to the next and is
 * hidden on the last row.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.GoodsRefundInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefundScheduleAdapter extends BaseQuickAdapter<GoodsRefundInfo, BaseViewHolder> {


    private Context context;

    public RefundScheduleAdapter(Context context) {
        super(R.layout.item_refund_schedule, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsRefundInfo item) {

        // Row 0 gets the shape_refund dot and every later row gets shape_refund_2, which marks the
        // top event as the current one.
        holder.setImageResource(R.id.img_round, holder.getLayoutPosition() == 0 ? R.drawable.shape_refund : R.drawable.shape_refund_2);
        // The connector is hidden only on the final row; with 4 events, row 3 has no line below
        // it.
        holder.getView(R.id.line).setVisibility(holder.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The T between date and time is replaced by a space before parsing with FormatUtils
            // code 6, and the result is reformatted with code 12. An empty timestamp leaves
            // txt_time as it was.
            String dateStr = FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 12);
            holder.setText(R.id.txt_time, dateStr);
        }
        holder.setTextColor(R.id.txt_time, holder.getLayoutPosition() == 0 ? ContextCompat.getColor(context, R.color.color_656565) : ContextCompat.getColor(context, R.color.color_9A9A9A));
        holder.setText(R.id.txt_status, item.getEvent_display());
        // Both step lines are hidden before the branches below, so a recycled row never keeps
        // lines from an earlier event.
        holder.getView(R.id.txt_step_2).setVisibility(View.GONE);
        holder.getView(R.id.txt_step_3).setVisibility(View.GONE);
        // Event 0 shows no step lines and only sets the status colour in the else branch.
        if (item.getEvent() != 0) {

            if (item.getEvent() == 1 || item.getEvent() == 3) {
                Address address = item.getAddress_snapshot_info();
                // The address lines appear only for a snapshot whose id is above zero. Otherwise
                // the step lines stay hidden, though their colours are still set below.
                if (address != null && address.getId() > 0) {
                    holder.setVisible(R.id.txt_step_2, true);
                    holder.setVisible(R.id.txt_step_3, true);
                    // Contact and mobile share the first step line. The second line joins
                    // province, city, area and detail address with no separator.
                    holder.setText(R.id.txt_step_2, "收件人姓名：" + address.getContact() + " 收件人电话：" + address.getMobile());
                    holder.setText(R.id.txt_step_3, "地址：" + address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getDetail_address());
                }
                if (holder.getLayoutPosition() != 0) {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_9A9A9A));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_9A9A9A));
                    holder.setTextColor(R.id.txt_step_3, ContextCompat.getColor(context, R.color.color_9A9A9A));
                } else {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_33));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_88A3CC));
                    holder.setTextColor(R.id.txt_step_3, ContextCompat.getColor(context, R.color.color_88A3CC));
                }
            } else if (item.getEvent() == 2 || item.getEvent() == 4) {


                // A refusal remark is shown only when it is non-empty. The third step line stays
                // hidden for these events.
                if (!TextUtils.isEmpty(item.getProcessing_remarks())) {
                    // 显示拒绝原因
                    holder.setVisible(R.id.txt_step_2, true);
                    holder.setText(R.id.txt_step_2, "拒绝原因：" + item.getProcessing_remarks());
                }

                if (holder.getLayoutPosition() == 0) {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_33));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_33));
                } else {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_9A9A9A));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_9A9A9A));
                }
            } else if (item.getEvent() == 5) {
                // Event 5 fills both step lines with fixed texts rather than values from the item.
                holder.setVisible(R.id.txt_step_2, true);
                holder.setVisible(R.id.txt_step_3, true);
                holder.setText(R.id.txt_step_2, "快递信息：中通快递(87361737193739)");
                holder.setText(R.id.txt_step_3, "(等待商家确认收货发起退款)");

                if (holder.getLayoutPosition() != 0) {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_9A9A9A));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_9A9A9A));
                    holder.setTextColor(R.id.txt_step_3, ContextCompat.getColor(context, R.color.color_9A9A9A));
                } else {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_33));
                    holder.setTextColor(R.id.txt_step_2, ContextCompat.getColor(context, R.color.color_33));
                    // On the current row, the third step line uses color_C75656, while status and
                    // the second line use color_33.
                    holder.setTextColor(R.id.txt_step_3, ContextCompat.getColor(context, R.color.color_C75656));
                }
            } else {
                // Any other nonzero event shows only its status text, set here again.
                holder.setText(R.id.txt_status, item.getEvent_display());
                if (holder.getLayoutPosition() == 0) {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_33));

                } else {
                    holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_9A9A9A));

                }
            }
        } else {

            if (holder.getLayoutPosition() != 0) {
                holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_9A9A9A));
            } else {
                holder.setTextColor(R.id.txt_status, ContextCompat.getColor(context, R.color.color_33));
            }
        }

    }
}
