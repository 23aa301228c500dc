/*
 * Shows a centered dialog at 80% of the width that announces a medal gift after a pet order, with
 * the order title, the medal image and the medal name. The view is inflated and filled in the
 * constructor, so setMedal can change the image and name before or after show, for example when
 * the medal data arrives late. show keeps the Dialog in a field so that dismiss can close it from
 * outside. The back key closes the dialog; a touch outside it does not.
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
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.utils.glide.ImageLoader;

/**
 * 宠物订单支付成功后赠送勋章的弹窗
 */
public class MedalGiftDialog {

    private final Activity activity;
    private final View rootView;
    private final ImageView medalImage;
    private final TextView medalNameText;
    /**
     * Null until show runs; dismiss relies on this.
     */
    private Dialog dialog;
    private OnMedalClickListener listener;

    private MedalGiftDialog(Activity activity, PetOrderDetails orderDetails, String medalCover, String medalName) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_medal_gift, null);
        medalImage = rootView.findViewById(R.id.img_medal);
        medalNameText = rootView.findViewById(R.id.txt_medal_name);
        // With a null order, the title keeps whatever text the layout gives it.
        if (orderDetails != null) {
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(orderDetails.getOrderTitle());
        }
        setMedal(medalCover, medalName);
    }

    public static MedalGiftDialog create(Activity activity, PetOrderDetails orderDetails, String medalCover, String medalName) {
        return new MedalGiftDialog(activity, orderDetails, medalCover, medalName);
    }

    /**
     * 勋章信息晚于弹窗到达时更新
     */
    public void setMedal(String medalCover, String medalName) {
        // Uses ImageLoader.load with placeholder 0. Because medalImage and medalNameText are bound
        // in the constructor, calling this again simply overwrites what is shown.
        ImageLoader.load(activity, medalCover, medalImage, 0);
        medalNameText.setText(medalName);
    }

    public MedalGiftDialog setOnMedalClickListener(OnMedalClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        rootView.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        // The buy button does not close the dialog; the listener receives the dialog and decides.
        // setOnMedalClickListener must be called before this button is tapped, because the
        // listener is called without a null check.
        rootView.findViewById(R.id.txt_buy).setOnClickListener(v -> listener.onMedalClick(dialog));
        return dialog;
    }

    /**
     * Does nothing until show has created the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnMedalClickListener {
        void onMedalClick(Dialog dialog);
    }
}
