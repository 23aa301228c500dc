/*
 * Centred dialog for a coupon package. The constructor loads the package picture and name from the
 * info object, and show() displays the dialog and wires its two buttons. Receiving hands the
 * dialog to the listener without closing it. The close icon dismisses and then calls cancel().
 * Outside taps do not close it.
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
import cn.qualator.app.model.bean.CouponActivityInfo;
import cn.qualator.app.utils.glide.GlideUtils;

/**
 * 商城首页的优惠券礼包弹窗：礼包图与名称；“立即领取”交给调用方，关闭时告诉调用方（它接着弹下一个礼包）。
 */
public class CouponActivityDialog {

    public interface OnActionListener {
        void onReceive(Dialog dialog);

        void cancel();
    }

    private final Context context;
    private final View contentView;
    private Dialog dialog;
    private OnActionListener listener;

    @SuppressLint("InflateParams")
    private CouponActivityDialog(Context context, CouponActivityInfo info) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_activity, null);
        GlideUtils.loadImage(context, info.getBulletBoxPicture(), contentView.findViewById(R.id.img_bg), 0);
        ((TextView) contentView.findViewById(R.id.txt_name)).setText(info.getCouponPackageName());
    }

    public static CouponActivityDialog create(Context context, CouponActivityInfo info) {
        return new CouponActivityDialog(context, info);
    }

    public CouponActivityDialog setOnActionListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(contentView);
        // Left open here. The caller can close it through the passed dialog or through dismiss().
        contentView.findViewById(R.id.txt_receive).setOnClickListener(v -> listener.onReceive(dialog));
        contentView.findViewById(R.id.img_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        return dialog;
    }

    /**
     * Does nothing before show(), while dialog is still null.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
