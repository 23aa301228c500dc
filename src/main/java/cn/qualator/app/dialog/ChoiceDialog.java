/*
 * Bottom sheet for choosing between two payment options, kept in choice as 1 for the wechat row
 * (preselected) or 2 for the alipay row. Tapping an icon stores its number and swaps the check
 * images. Confirm reports the current choice together with the dialog. The click handlers are
 * bound inside show(), so nothing reacts before the dialog exists.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 支付方式选择弹窗：0 取消，1 微信，2 支付宝（默认微信）
 */
public class ChoiceDialog {

    private Activity activity;
    private View rootView;
    private Dialog dialog;
    private ImageView alipayIcon, wechatIcon;
    private OnChoiceListener listener;
    /**
     * Starts at 1 to match the icons set in the constructor. select only ever stores 1 or 2.
     */
    private int choice = 1;

    private ChoiceDialog(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_payment, null);
        alipayIcon = rootView.findViewById(R.id.img_alipay);
        wechatIcon = rootView.findViewById(R.id.img_wechat);
        wechatIcon.setImageResource(R.drawable.icon_check);
        alipayIcon.setImageResource(R.drawable.icon_uncheck);
    }

    public static ChoiceDialog with(Activity activity) {
        return new ChoiceDialog(activity);
    }

    public ChoiceDialog setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    private void bindListeners() {
        // 取消回传 0，由监听方决定是否关闭
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> listener.onChoice(dialog, 0));
        rootView.findViewById(R.id.txt_confirm).setOnClickListener(v -> listener.onChoice(dialog, choice));
        wechatIcon.setOnClickListener(v -> select(1));
        alipayIcon.setOnClickListener(v -> select(2));
    }

    private void select(int which) {
        choice = which;
        // Each icon is checked only when its own number matches, so exactly one icon shows
        // icon_check.
        wechatIcon.setImageResource(which == 1 ? R.drawable.icon_check : R.drawable.icon_uncheck);
        alipayIcon.setImageResource(which == 2 ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }

    /**
     * 底部弹出并返回弹窗
     */
    public Dialog show() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        // Bound after the dialog field is set, so every handler passes a non-null dialog.
        bindListeners();
        return dialog;
    }

    public interface OnChoiceListener {
        void onChoice(Dialog dialog, int which);
    }
}
