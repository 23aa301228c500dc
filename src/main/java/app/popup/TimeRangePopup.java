/*
 * Shows two range options in a popup and reports a 0-based position when one is tapped, after
 * highlighting it. No item is highlighted until setSelectedPosition is called or an item is
 * tapped, so callers set the initial choice themselves. Taps do not close the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

/**
 * 数据中心时间范围下拉：位置 0 为近7天，1 为近30天
 */
public class TimeRangePopup {

    public interface OnRangeSelectListener {
        void onRangeSelected(int position);
    }

    private Context context;
    private PopupWindow popupWindow;
    private TextView[] rangeTexts;
    private OnRangeSelectListener listener;

    public TimeRangePopup(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_time_range, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).build(view);

        rangeTexts = new TextView[]{view.findViewById(R.id.txt_range_7), view.findViewById(R.id.txt_range_30)};
        for (int i = 0; i < rangeTexts.length; i++) {
            final int position = i;
            rangeTexts[i].setOnClickListener(v -> {
                // The highlight changes before the listener runs, and it changes even when no
                // listener is set.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onRangeSelected(position);
                }
            });
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnRangeSelectListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < rangeTexts.length; i++) {
            // A position outside 0 to 1, such as -1, leaves both items in the normal style.
            boolean selected = i == position;
            rangeTexts[i].setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            rangeTexts[i].setTextColor(ContextCompat.getColor(context, selected ? R.color.color_F78137 : R.color.color_33));
        }
    }
}
