/*
 * Binds point records: each row shows the source name, the signed score and the creation time.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.bean.RoleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralList, BaseViewHolder> {
    private Context context;

    public IntegralListAdapter(Context context) {
        super(R.layout.item_sign_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralList item) {
        RoleInfo role_info=item.getRole_info();
        // Without role info the type text is cleared.
        if(role_info!=null) {
            helper.setText(R.id.txt_integral_type, role_info.getName());
        }else {
            // Clearing is needed because the row view is reused for other records.
            helper.setText(R.id.txt_integral_type, "");
        }
        // Positive scores get a plus sign and zero or negatives print as is; for example 10 gives
        // "+10" and -5 gives "-5".
        if(item.getScore()>0){
            helper.setText(R.id.txt_integral, "+"+item.getScore());
        }else {
            helper.setText(R.id.txt_integral, item.getScore()+"");
        }

        // 'T' is replaced by a space before parsing. Empty created_at clears the time text.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // FormatUtils parses with format 6 and prints with format 3.
            helper.setText(R.id.txt_time,FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6),3));
        }else {
            helper.setText(R.id.txt_time, "");
        }
    }
}
