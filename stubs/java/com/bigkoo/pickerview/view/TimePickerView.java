// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those the type switches on), kept
 * within the range dates; the days follow the chosen month.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        // With no start date, this stub's range begins at 23:59:59 on 1 January 1900, so on that
        // day the hour, minute and second wheels are pinned to 23:59:59. The library's default
        // range covers the years 1900 to 2100 and leaves the time wheels at 0 to 59.
        start = options.startDate != null ? options.startDate : defaultCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : defaultCalendar(2100, 11, 31);
        OnItemSelectedListener changed = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Calendar c = selected();
                refresh(c);
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(c.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextXOffset(options.textXOffsets[i]);
            wheels[i].setOnItemSelectedListener(changed);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar defaultCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 23, 59, 59);
        return c;
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        refresh(c);
    }

    /** Sets each wheel's range for the date c and selects c on it. */
    private void refresh(Calendar c) {
        int[] value = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        int[] lo = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] hi = {end.get(Calendar.YEAR), 12, c.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] startValue = {start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), start.get(Calendar.SECOND)};
        int[] endValue = {end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.SECOND)};
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                if (atStart) {
                    lo[i] = Math.max(lo[i], startValue[i]);
                }
                if (atEnd) {
                    hi[i] = Math.min(hi[i], endValue[i]);
                }
            }
            value[i] = Math.max(lo[i], Math.min(hi[i], value[i]));
            atStart = atStart && value[i] == startValue[i];
            atEnd = atEnd && value[i] == endValue[i];
            mins[i] = lo[i];
            wheels[i].setAdapter(new NumericWheelAdapter(lo[i], hi[i]));
            wheels[i].setCurrentItem(value[i] - lo[i]);
        }
    }

    private Calendar selected() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = mins[i] + wheels[i].getCurrentItem();
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = selected().getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }
}
