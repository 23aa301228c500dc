/*
 * Builds a centred dialog announcing a successful egg exchange. It loads the cover image, picks
 * the message by spuType and passes the confirm tap to the caller. A spuType of 3 shows the coupon
 * text, 4 the points text, and any other value, such as 1, the shipping text. create and builder
 * do the same thing. Each build() call inflates a fresh view and shows a new dialog.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.ImageLoader;

/**
 * 金蛋兑换成功的对话框：商品图、按商品类型（1、2 实物，3 优惠券，4 积分）说明去向，“去查看”交给调用方。
 */
public class ConfirmDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    private final Activity activity;
    private final int spuType;
    private final String coverUrl;
    private OnConfirmListener listener;

    private ConfirmDialogBuilder(Activity activity, int spuType, String coverUrl) {
        this.activity = activity;
        this.spuType = spuType;
        this.coverUrl = coverUrl;
    }

    public static ConfirmDialogBuilder create(Activity activity, int spuType, String coverUrl) {
        return new ConfirmDialogBuilder(activity, spuType, coverUrl);
    }

    public static ConfirmDialogBuilder builder(Activity activity, int spuType, String coverUrl) {
        return create(activity, spuType, coverUrl);
    }

    public ConfirmDialogBuilder setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressLint("InflateParams")
    public Dialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_exchange_success, null);
        // No cancel flags are set here, so the back key and outside taps follow DialogBuilder's
        // defaults.
        final Dialog dialog = DialogBuilder.create(activity).setWidthRatio(0.8f).setGravity(Gravity.CENTER).show(view);
        ImageLoader.loadImage(activity, coverUrl, (ImageView) view.findViewById(R.id.img_cover), 0);
        ((TextView) view.findViewById(R.id.txt_content)).setText(spuType == 3 ? "优惠券已放入我的优惠券"
                : spuType == 4 ? "积分已计入我的积分" : "我们会尽快为您发货");
        // Confirm dismisses first and then notifies the listener, but only if one was set. The
        // close icon below only dismisses.
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onConfirm(dialog);
        });
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
