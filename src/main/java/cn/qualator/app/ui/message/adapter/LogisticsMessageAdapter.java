/*
 * Binds each Message into a logistics notice row showing its title, an unread dot, its creation
 * time and, when an order is attached, the order image, name and a SKU-and-quantity line. The
 * constructor records the current year once, and convert reuses one Calendar to read each
 * message's year and pick date format code 7 for the same year or 12 otherwise. The adapter starts
 * with null data, so rows appear only after data is supplied through BaseQuickAdapter.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LogisticsMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private Context context;
    /**
     * Shared by every bind and overwritten each time; it is only used to read the year of the
     * message being bound.
     */
    private Calendar calendar;
    private int currentYear;

    public LogisticsMessageAdapter(Context context) {
        super(R.layout.item_logistics_message, null);
        this.context = context;
        // The current year is read here once, not per row, and each row's year is compared against
        // it.
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message item) {
        String content = "";
        helper.setText(R.id.txt_status, item.getTitle());
        RoundView roundView = helper.getView(R.id.roundView);
        // Rows are recycled, so both branches set visibility explicitly; otherwise a read row
        // could keep a dot from an earlier unread one.
        if (item.isHave_read()) {
            roundView.setVisibility(View.GONE);
        } else {
            roundView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The "T" date-time separator is replaced by a space before parsing with pattern code
            // 3.
            long time = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 3);
            calendar.setTime(new Date(time));
            int year = calendar.get(Calendar.YEAR);
            helper.setText(R.id.txt_time, FormatUtils.formatDate(time, currentYear == year ? 7 : 12));
        } else {
            helper.setText(R.id.txt_time, "");
        }

        Message.MessageOrder orderInfo = item.getOrder_info();
        // An order counts as present only with an id above 0. Otherwise the image is still
        // requested (with an empty URL when there is no order), and the description is cleared,
        // while txt_count receives the initial empty content.
        if (orderInfo != null && orderInfo.id > 0) {
            GlideUtils.loadImageWithoutAnimation(context, orderInfo.image_url, helper.getView(R.id.img), 0);
            helper.setText(R.id.txt_desc, orderInfo.name);
            content = orderInfo.sku_name + " 数量：" + orderInfo.quantity;
        } else {
            GlideUtils.loadImageWithoutAnimation(context, orderInfo != null ? orderInfo.image_url : "", helper.getView(R.id.img), 0);
            helper.setText(R.id.txt_desc, "");
        }
        helper.setText(R.id.txt_count, content);
    }
}
