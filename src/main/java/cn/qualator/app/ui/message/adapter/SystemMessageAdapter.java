package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * System notices with a title, content, an unread dot and a time label.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private Context context;
    private Calendar calendar;
    private long currentMillis;
    private long hourSeconds;
    private long minuteSeconds;
    private long second;
    private int currentYear;

    public SystemMessageAdapter(Context context) {
        super(R.layout.item_system_message, null);
        this.context = context;
        this.calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        // These fields are read once at construction and do not advance while the adapter lives.
        this.hourSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60;
        this.minuteSeconds = calendar.get(Calendar.MINUTE) * 60;
        this.second = calendar.get(Calendar.SECOND);
        // Timestamp of today's midnight in milliseconds.
        currentMillis = calendar.getTimeInMillis() - (this.hourSeconds + this.minuteSeconds + second) * 1000 - calendar.get(Calendar.MILLISECOND);
    }

    private void showTime(BaseViewHolder helper, long time) {
        if (time >= System.currentTimeMillis() - (5 * 60 * 1000)) {
            helper.setText(R.id.txt_time, "刚刚");
        } else if (time >= currentMillis) {
            helper.setText(R.id.txt_time, FormatUtils.formatDate(time, 5));
        } else if (time >= currentMillis - (1 * 24 * 60 * 60 * 1000) && time < currentMillis) {
            String content = "昨天" + FormatUtils.formatDate(time, 5);
            helper.setText(R.id.txt_time, content);
        } else {
            // The shared calendar is only used to read the year.
            calendar.setTime(new Date(time));
            int year = calendar.get(Calendar.YEAR);
            helper.setText(R.id.txt_time, FormatUtils.formatDate(time, currentYear == year ? 7 : 12));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message item) {
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The "T" in the timestamp is replaced by a space before parsing with pattern 6.
            long time = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6);
            showTime(helper, time);
        } else {
            helper.setText(R.id.txt_time, "");
        }

        helper.setText(R.id.txt_title, item.getTitle());
        // Unread rows show the dot and read rows hide it, set on every bind because rows are
        // recycled.
        helper.setVisible(R.id.view_round, item.isHave_read() ? false : true);
        helper.setText(R.id.txt_content, item.getContent());
    }
}
