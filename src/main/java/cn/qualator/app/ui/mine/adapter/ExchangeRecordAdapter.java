/*
 * Lists exchange records grouped by month, plus each record's time, the points spent, and the
 * goods image and title. A row shows its month header only when its year and month differ from the
 * previous row's, and the year is left out for the current year. A single Calendar is reused to
 * read both the current row's and the previous row's create time, each parsed with the same
 * FormatUtils.stringToMillis mode.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ScoreGoodsRecord;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 金蛋 - 兑换记录
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<ScoreGoodsRecord, BaseViewHolder> {

    private Context context;

    /**
     * Shared by every bind: its time is set for the current row and then overwritten with the
     * previous row's time, so no value carries over between calls.
     */
    private Calendar calendar;
    /** 当前年份 */
    private int currentYear;

    public ExchangeRecordAdapter(Context context) {
        super(R.layout.item_exchange_record, null);
        this.context = context;

        // The current year is read once at construction and used for every row bound afterwards.
        calendar = Calendar.getInstance(Locale.CHINA);
        //取出当前年份
        currentYear = calendar.get(Calendar.YEAR);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodsRecord item) {
        TextView txtDate = helper.getView(R.id.txt_date);

        // year and month stay 0 when the time string is empty. Real months run from 1 to 12, so such a row
        // never matches the previous one and keeps its header visible.
        int year = 0, month = 0;
        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            long date = FormatUtils.stringToMillis(item.getCreateDateTime(), 3);
            calendar.setTime(new Date(date));
            year = calendar.get(Calendar.YEAR); //年份
            month = calendar.get(Calendar.MONTH) + 1; // 月份
            // A record from month 3 of the current year shows "3月"; one from any other year shows
            // that year, "年", then "3月".
            helper.setText(R.id.txt_date, currentYear == year ? month + "月" : year + "年" + month + "月");
        } else {
            helper.setText(R.id.txt_date, "");
        }

        //与上一个数据比较 如果同一个月 就隐藏顶部数据
        if (helper.getLayoutPosition() != 0) {
            /** 上一个数据 */
            ScoreGoodsRecord preDay = getData().get(helper.getLayoutPosition() - 1);
            // Only the immediate neighbour in getData() is compared, so the first record of each
            // month keeps its header only when the data arrives grouped by month.
            long preCreateTime = FormatUtils.stringToMillis(preDay.getCreateDateTime(), 3);
            calendar.setTime(new Date(preCreateTime));
            if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1) {
                txtDate.setVisibility(View.GONE);
            } else {
                txtDate.setVisibility(View.VISIBLE);
            }
        } else {
            txtDate.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            helper.setText(R.id.txt_time, item.getCreateDateTime());
        } else {
            helper.setText(R.id.txt_time, "");
        }
        // Prefixes a minus sign to the formatted point value, since each record spends points.
        helper.setText(R.id.txt_score, "-" + FormatUtils.formatNumber(item.getPoint()));

        ImageLoader.loadImage(context, item.getPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_name, item.getSpuTitle());
    }
}
