/*
 * Shows a centered detail dialog at 80% of the width for one owned item: its image, "x" followed
 * by the count, and the creation time. show connects two close paths to the listener. Cancelling
 * by back key or an outside touch goes through the OnCancelListener. The close image notifies the
 * listener itself and then dismisses. Dialog.dismiss does not fire the cancel listener, so a tap
 * on the close image reports onClose only once.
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
import cn.qualator.app.model.bean.OwnBuy;
import cn.qualator.app.utils.glide.GlideUtils;

/**
 * 我拥有的：单件详情（图片、数量、时间），关闭时通知监听者。
 */
public class OwnBuyDetailDialog {

    private final Activity activity;
    private final View rootView;
    private OnCloseListener listener;
    private Dialog dialog;

    private OwnBuyDetailDialog(Activity activity, OwnBuy ownBuy) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_own_buy_detail, null);
        // With a null ownBuy the image, count and time keep the layout's defaults. Example: a
        // count of 3 shows as "x3".
        if (ownBuy != null) {
            GlideUtils.loadImage(activity, ownBuy.getSpuImage(), (ImageView) rootView.findViewById(R.id.img), 0);
            ((TextView) rootView.findViewById(R.id.txt_count)).setText("x" + ownBuy.getProductCount());
            ((TextView) rootView.findViewById(R.id.txt_time)).setText(ownBuy.getCreateTime());
        }
    }

    public static OwnBuyDetailDialog with(Activity activity, OwnBuy ownBuy) {
        return new OwnBuyDetailDialog(activity, ownBuy);
    }

    public OwnBuyDetailDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setWidthRatio(0.8f)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        // Runs only on cancel (back key or outside touch). It reports the same dialog the close
        // image would.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onClose(dialog);
            }
        });
        rootView.findViewById(R.id.img_close).setOnClickListener(v -> {
            if (listener != null) {
                // The listener runs while the dialog is still showing; dismiss follows it.
                listener.onClose(dialog);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnCloseListener {
        void onClose(Dialog dialog);
    }
}
