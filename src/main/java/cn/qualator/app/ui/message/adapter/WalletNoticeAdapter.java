/*
 * Binds payment and wallet notices: an unread dot, the title, a creation time, then a type label,
 * an amount line and a description chosen by refer_type. The "withdraw", "after_sales" and "order"
 * types each read their own nested record and clear both texts when that record is null.
 * "my_coupon" relabels the row and hides the amount, and unknown types clear the amount and the
 * description. The label and amount visibility are reset before the branches because rows are
 * recycled and only one branch changes them.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletNoticeAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private Context context;

    public WalletNoticeAdapter(Context context) {
        super(R.layout.item_wallet_notice, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message item) {

        // Both branches set the dot's visibility, so a recycled holder never keeps the previous
        // row's state.
        if (item.isHave_read()) {
            helper.setVisible(R.id.view_round, false);
        } else {
            helper.setVisible(R.id.view_round, true);
        }

        helper.setText(R.id.txt_status, item.getTitle());
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The timestamp is parsed with pattern code 6 after the "T" separator is replaced.
            // Unlike the other adapters, it is always formatted with code 3, whatever its year.
            long time = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6);
            helper.setText(R.id.txt_time, FormatUtils.formatDate(time, 3));
        } else {
            helper.setText(R.id.txt_time, "");
        }

        //根据 refer_type 显示金额和说明
        helper.setText(R.id.txt_type, "支付助手");
        // The label and the amount view are restored to their defaults on each bind; without this,
        // a row reused after a coupon notice would keep its label and hidden amount.
        helper.setVisible(R.id.txt_amount, true);
        if ("withdraw".equals(item.getRefer_type())) {
            Message.MessageWithdrawRecord withdrawRecord = item.getWithdraw_record_info();
            if (withdrawRecord != null) {
                helper.setText(R.id.txt_amount, "提现金额：￥" + withdrawRecord.amount);
                helper.setText(R.id.txt_desc, "提现方式：" + withdrawRecord.account_type_display);
            } else {
                helper.setText(R.id.txt_amount, "");
                helper.setText(R.id.txt_desc, "");
            }
        } else if ("my_coupon".equals(item.getRefer_type())) {
            // A coupon notice shows no amount and uses the message's own content as its
            // description.
            helper.setText(R.id.txt_type, "钱包服务");
            helper.setVisible(R.id.txt_amount, false);
            helper.setText(R.id.txt_desc, item.getContent());
        } else if ("after_sales".equals(item.getRefer_type())) {
            Message.MessageAfterSales afterSalesInfo = item.getAfter_sales_info();
            if (afterSalesInfo != null) {
                helper.setText(R.id.txt_amount, "退款金额：￥" + afterSalesInfo.refund_amount);
                helper.setText(R.id.txt_desc, "退款说明：" + afterSalesInfo.as_reason_display);
            } else {
                helper.setText(R.id.txt_amount, "");
                helper.setText(R.id.txt_desc, "");
            }
        } else if ("order".equals(item.getRefer_type())) {
            Message.MessageOrder orderInfo = item.getOrder_info();
            if (orderInfo != null) {
                // For an order, the refund amount comes from the order's total_amount and the
                // explanation from the message content, unlike after_sales, which reads both from
                // its own record.
                helper.setText(R.id.txt_amount, "退款金额：￥" + orderInfo.total_amount);
                helper.setText(R.id.txt_desc, "退款说明：" + item.getContent());
            } else {
                helper.setText(R.id.txt_amount, "");
                helper.setText(R.id.txt_desc, "");
            }
        } else {
            helper.setText(R.id.txt_amount, "");
            helper.setText(R.id.txt_desc, "");
        }

        // Only rl_details is registered, so it is the sole child click target these rows report.
        helper.addOnClickListener(R.id.rl_details);
    }
}
