/*
 * Binds pet records into item_pet_daily rows that show an avatar, a name, a category-and-age line
 * and a background color chosen by sex. formatAge turns a birth timestamp into a span of years,
 * months and days up to today, and convert joins it to the category name when both exist.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundView;

import java.util.Calendar;
import java.util.Date;

public class PetDailyAdapter extends BaseQuickAdapter<PetFile, BaseViewHolder> {

    private Context context;

    public PetDailyAdapter(Context context) {
        super(R.layout.item_pet_daily, null);
        this.context = context;
    }

    /**
     * Works on calendar fields in the default time zone and subtracts the birth date from today
     * field by field. Negative differences borrow from months, then from years. Zero parts are
     * left out, so a birth date of today yields an empty string.
     */
    private String formatAge(long birthday) {

        Calendar c = Calendar.getInstance();

        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        c.setTime(new Date(birthday));

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        int age = currentYear - year;
        int m = currentMonth - month;
        int d = currentDay - day;

        // Borrows a month when today's day-of-month is before the birth day. c is moved to the
        // month before the current month, so the days added are that month's length, or the birth
        // day when it is larger. Born 20 March, today 5 June: d = -15, m goes from 3 to 2, and
        // d = -15 + 31 = 16 for a 31-day May.
        if (d < 0) {
            m -= 1;
            c.set(currentYear, currentMonth - 2, 1);
            d += Math.max(c.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        }

        // A negative month difference borrows a year. Born 10 November, today 10 March three years
        // later: m = 3 - 11 = -8 becomes 4, and age drops from 3 to 2. The % 12 turns -12, which a
        // day borrow in January can produce for a December birth, into 0.
        if (m < 0) {
            m = 12 + m;
            m = m % 12;
            age -= 1;
        }
        StringBuilder sb = new StringBuilder();
        if (age > 0) {
            sb.append(age + "岁");
        }
        if (m > 0) {
            sb.append(m + "个月");
        }
        if (d > 0) {
            sb.append(d + "天");
        }
        return sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, PetFile item) {

        GlideUtils.loadImageSimple(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_head), 0);

        helper.setText(R.id.txt_name, item.getName());

        PetFile.PetCategory category = item.getCategory();
        if (category != null) {
            helper.setText(R.id.txt_age, category.name);

            // With both a category and a birthdate, the text becomes the category name, a middle
            // dot and the age; an empty age still leaves the dot.
            if (!TextUtils.isEmpty(item.getBirthdate())) {
                long birthday = FormatUtils.parseDate(item.getBirthdate(), 4);
                helper.setText(R.id.txt_age, category.name + "·" + formatAge(birthday));
            }
        }

        RoundView roundView = helper.getView(R.id.roundView);
        // Sex values 1 and 2 each get their own color, and any other value falls back to
        // color_EFECD5.
        if (item.getSex() == 1) {
            roundView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EFE3E1));
        } else if (item.getSex() == 2) {
            roundView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_CFD9E6));
        } else {
            roundView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EFECD5));
        }
    }
}
