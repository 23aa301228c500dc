/*
 * Lists withdrawal requests, showing the destination account type and account, the amount prefixed
 * with ￥, the review status and the creation time.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.WithdrawRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawRecord,BaseViewHolder> {

    private Context context;

    /**
     * This is the same format as the wallet records, with two decimals and a dot separator in any
     * locale, e.g. 200 makes the row read "￥200.00".
     */
    private DecimalFormat amountFormat = new DecimalFormat("##########0.00",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public WithdrawalRecordAdapter(Context context){
        super(R.layout.item_withdrawal_record,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawRecord item) {
        // Account type 1 is labelled as a withdrawal to Alipay and type 2 as a withdrawal to
        // WeChat.
        if (item.getAccount_type() == 1){
            holder.setText(R.id.txt_type,"提现至支付宝");
        }else if (item.getAccount_type() == 2){
            holder.setText(R.id.txt_type,"提现至微信");
        }

        holder.setText(R.id.txt_name,item.getAccount());
        holder.setText(R.id.txt_amount,"￥" + amountFormat.format(item.getAmount()));

        // Following the labels below, check status runs 1 accepted, 2 settling, 3 rejected, 4
        // settled and 5 settlement failed.
        if (item.getCheck_status() == 1){
            holder.setText(R.id.txt_status,"受理中");

        }else if (item.getCheck_status() == 2){
            holder.setText(R.id.txt_status,"结算中");

        }else if (item.getCheck_status() == 3){
            holder.setText(R.id.txt_status,"已驳回");

        }else if (item.getCheck_status() == 4){
            holder.setText(R.id.txt_status,"结算成功");

        }else if (item.getCheck_status() == 5){
            holder.setText(R.id.txt_status,"结算失败");
        }

        // The timestamp is handled as in the wallet list: the "T" is replaced by a space, the
        // result is parsed with format code 6 and printed with code 3.
        if (!TextUtils.isEmpty(item.getCreated_at())){
            holder.setText(R.id.txt_time,FormatUtils.formatDate(
                    FormatUtils.parseDate(item.getCreated_at().replace("T", " "),
                            6),
                    3));
        }
    }
}
