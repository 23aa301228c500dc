/*
 * Binds one calendar cell per sign-in record: a day-of-month label, a "+N" points label and
 * sign-in icons. Each cell is styled one of three ways, depending on whether its date string
 * equals today's, the record reports itself passed, or neither. A null record yields a blank cell.
 * The shared Calendar is reused on each bind only to read the day of month.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignCalendar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDayAdapter extends BaseQuickAdapter<SignCalendar, BaseViewHolder> {

    private Context context;
    private Calendar calendar;
    private String todayDate;

    public CalendarDayAdapter(Context context) {
        super(R.layout.item_calender_day, null);
        this.context = context;
        calendar = Calendar.getInstance(Locale.CHINA);
        // Computed once, with the same format code used to parse record dates. A cell counts as
        // today only when its date string matches this text exactly.
        todayDate = FormatUtils.format(calendar.getTimeInMillis(), 4);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignCalendar bean) {
        TextView txtSigned = holder.getView(R.id.txt_signed);
        TextView txtScore = holder.getView(R.id.txt_score);
        TextView txtDate = holder.getView(R.id.txt_date);
        ImageView imgSigned = holder.getView(R.id.img_signed);
        ImageView imgUnSigned = holder.getView(R.id.img_unsigned);

        // The layout's own background of txtSigned is kept once, before any bind recolours it.
        Object defaultBg = txtSigned.getTag(R.id.txt_signed);
        // An empty string stands in when there is no drawable or no ConstantState. It keeps the
        // tag non-null so the lookup is not retried, and the today branch then sets a null
        // background.
        if (defaultBg == null) {
            Drawable bg = txtSigned.getBackground();
            defaultBg = bg != null && bg.getConstantState() != null ? bg.getConstantState() : "";
            txtSigned.setTag(R.id.txt_signed, defaultBg);
        }

        // Recycled views keep the visibility and text of their last bind. Every optional part is
        // hidden and the date cleared so the branches below show only what this record needs.
        imgSigned.setVisibility(View.INVISIBLE);
        imgUnSigned.setVisibility(View.INVISIBLE);
        txtScore.setVisibility(View.INVISIBLE);
        txtDate.setText("");

        if (bean != null) {
            txtSigned.setVisibility(View.VISIBLE);
            // A null amount shows as "+0"; an amount of 5 shows "+5".
            txtSigned.setText("+" + (bean.getPointAmount() == null ? 0 : bean.getPointAmount().intValue()));

            if (!TextUtils.isEmpty(bean.getDate())) {
                long timeInMillis = FormatUtils.parse(bean.getDate(), 4);
                calendar.setTime(new Date(timeInMillis));
                txtDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            }
            // This is checked before isPassed, so a record for today gets today's styling even if
            // it is also flagged passed. A fresh drawable is built from the cached state because a
            // recycled view may still hold a colour set by another branch.
            if (todayDate.equals(bean.getDate())) {  //今天
                txtSigned.setBackground(defaultBg instanceof Drawable.ConstantState
                        ? ((Drawable.ConstantState) defaultBg).newDrawable(context.getResources()) : null);
                txtSigned.setTextColor(ContextCompat.getColor(context, R.color.color_687183));
                txtDate.setTextColor(ContextCompat.getColor(context, R.color.color_1D2129));
                if (!bean.isSigned()) { //未签到
                    imgSigned.setVisibility(View.INVISIBLE);
                    imgUnSigned.setVisibility(View.VISIBLE);
                } else { // 已签到
                    txtSigned.setText("");
                    imgSigned.setImageResource(R.drawable.icon_signed);
                    imgSigned.setVisibility(View.VISIBLE);
                }
            } else if (bean.isPassed()) {  //已过去
                txtSigned.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F7F8FA));
                txtSigned.setTextColor(ContextCompat.getColor(context, R.color.color_C9CDD4));
                txtDate.setTextColor(ContextCompat.getColor(context, R.color.color_C9CDD4));
                // A missed past day keeps its grey "+N" with no icon. A signed past day swaps that
                // text for the grey signed icon.
                if (!bean.isSigned()) {   //未签到
                    imgSigned.setVisibility(View.INVISIBLE);
                } else {    //已签到
                    txtSigned.setText("");
                    imgSigned.setImageResource(R.drawable.icon_signed_gray);
                    imgSigned.setVisibility(View.VISIBLE);
                }
            } else {     //未过去
                txtSigned.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F7FF));
                txtSigned.setTextColor(ContextCompat.getColor(context, R.color.color_687183));
                txtDate.setTextColor(ContextCompat.getColor(context, R.color.color_1D2129));

                // Future days show the points in txtScore as well as in txtSigned, next to the
                // unsigned icon.
                txtScore.setVisibility(View.VISIBLE);
                imgUnSigned.setVisibility(View.VISIBLE);
                txtScore.setText("+" + (bean.getPointAmount() != null ? bean.getPointAmount().intValue() : 0));
            }
        } else {
            // Only txtSigned needs hiding here, because the icons, score and date were already
            // hidden or cleared above.
            txtSigned.setVisibility(View.INVISIBLE);
        }
    }
}
