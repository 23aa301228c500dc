/*
 * Centred dialog telling how many coupons were received, with the text built from the list size in
 * the constructor. show() displays it and wires the confirm button, which dismisses and then calls
 * cancel() on the listener. Outside taps do not close it.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponDetails;

import java.util.List;

/**
 * 领取优惠券礼包后的弹窗：领到了几张券；“知道了”关闭并告诉调用方（它接着弹下一个礼包）。
 */
public class CouponDetailsDialog {

    public interface OnCancelListener {
        void cancel();
    }

    private final Context context;
    private final View contentView;
    private Dialog dialog;
    private OnCancelListener listener;

    @SuppressLint("InflateParams")
    private CouponDetailsDialog(Context context, List<CouponDetails> coupons) {
        this.context = context;
        // A null list counts as 0 coupons, and a list of 3 puts 3 into the message.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_details, null);
        ((TextView) contentView.findViewById(R.id.txt_content))
                .setText("已领取" + (coupons == null ? 0 : coupons.size()) + "张优惠券，可在我的优惠券中查看");
    }

    public static CouponDetailsDialog create(Context context, List<CouponDetails> coupons) {
        return new CouponDetailsDialog(context, coupons);
    }

    public CouponDetailsDialog setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(contentView);
        contentView.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        return dialog;
    }

    /**
     * Does nothing while show() has not run yet.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
