/*
 * Lists wallet records as a type label, a signed amount and a creation time.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.WalletRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TradeRecordAdapter extends BaseQuickAdapter<WalletRecord,BaseViewHolder> {

    private Context context;

    /**
     * The ENGLISH symbols give a dot separator in any locale with two decimals, e.g. a withdrawal
     * of 88.5 reads "-88.50".
     */
    private DecimalFormat amountFormat = new DecimalFormat("##########0.00",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public TradeRecordAdapter(Context context){
        super(R.layout.item_trade_record,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletRecord item) {
        // Action 1 is sale income and action 2 is a withdrawal. The sign is added as text, so
        // amounts are taken as unsigned. Other actions leave the type and the amount empty.
        if (item.getAction() == 1){
            holder.setText(R.id.txt_type,"宠物售卖");
            holder.setText(R.id.txt_amount,"+" + amountFormat.format(item.getAmount()));

        }else if (item.getAction() == 2){
            holder.setText(R.id.txt_type,"提现");
            holder.setText(R.id.txt_amount,"-" + amountFormat.format(item.getAmount()));
        }else {
            holder.setText(R.id.txt_type,"");
            holder.setText(R.id.txt_amount,"");
        }

        // The "T" between date and time is replaced with a space before parsing with format code
        // 6, and the result is printed with code 3. An empty or null timestamp clears the label
        // instead.
        if (!TextUtils.isEmpty(item.getCreated_at())){
            holder.setText(R.id.txt_time,FormatUtils.formatDate(
                    FormatUtils.parseDate(item.getCreated_at().replace("T", " "),
                            6),
                    3));
        }else {
            holder.setText(R.id.txt_time,"");
        }
    }
}
