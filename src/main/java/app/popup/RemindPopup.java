/*
 * Shows a title and message in a wrap-content popup. Both texts are set once in the constructor;
 * nothing here changes them later or reacts to taps. Callers choose where and when to show it
 * through getPopupWindow.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 提醒气泡：标题 + 提示语（如“提醒发货 / 已提醒商家尽快发货！”）
 */
public class RemindPopup {

    private Context context;
    private PopupWindow popupWindow;

    public RemindPopup(Context context, String title, String content) {
        this.context = context;
        initViews(title, content);
    }

    private void initViews(String title, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_remind, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).build(view);

        TextView titleText = view.findViewById(R.id.txt_title);
        TextView contentText = view.findViewById(R.id.txt_content);
        titleText.setText(title);
        contentText.setText(content);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
