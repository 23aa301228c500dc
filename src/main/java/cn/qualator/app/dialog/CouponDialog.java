/*
 * Popup for a coupon offer. create inflates the layout and looks up its views, build shows it
 * through DialogBuilder and then wires the buttons, and showCoupon switches it from the receive
 * state to the use state. Receiving is handed to the caller's callback. The look, use and close
 * buttons dismiss it, and look first opens the coupon activity. build must run before dismiss or
 * any click, because dialog is null until then.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.utils.glide.GlideUtils;

public class CouponDialog {
    private CouponList coupon;
    private Dialog dialog;
    private View contentView;
    private Context context;

    private ImageView bgImage;
    private ImageView cancelImage;

    private TextView receiveText;
    private TextView lookText;
    private TextView useText;

    private LinearLayout useLayout;

    private ReceiveCallback callback;

    private CouponDialog(Context context, CouponList coupon) {
        this.context = context;
        this.coupon = coupon;
        // Inflated without a parent; the dialog gets this view only when build shows it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);

        bgImage = contentView.findViewById(R.id.img_bg);
        cancelImage = contentView.findViewById(R.id.img_cancel);

        receiveText = contentView.findViewById(R.id.txt_receive);
        lookText = contentView.findViewById(R.id.txt_look);
        useText = contentView.findViewById(R.id.txt_use);

        useLayout = contentView.findViewById(R.id.ll_use);
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(contentView);

        bindClickListeners();
        return dialog;
    }

    public static CouponDialog create(Context context, CouponList coupon) {
        return new CouponDialog(context, coupon);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showCoupon() {
        useLayout.setVisibility(View.VISIBLE);
        receiveText.setVisibility(View.GONE);
        // The background image is loaded only when the offer holds exactly one coupon; otherwise
        // bgImage is left unchanged.
        if (this.coupon.getCoupons().size() == 1) {
            GlideUtils.loadImageSimple(context, this.coupon.getImage(), bgImage, 0);
        }
    }

    public CouponDialog setCallback(ReceiveCallback callback) {
        this.callback = callback;
        return this;
    }

    private void bindClickListeners() {
        receiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set with setCallback before this click. It receives the
                // dialog and decides whether to close it.
                callback.onReceive(dialog);
            }
        });

        lookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the coupon screen from the dialog's context before closing.
                context.startActivity(CouponActivity.createCouponIntent(context));
                dialog.dismiss();
            }
        });

        useText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface ReceiveCallback {
        void onReceive(Dialog dialog);
    }
}
