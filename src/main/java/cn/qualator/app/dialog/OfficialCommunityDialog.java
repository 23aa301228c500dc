/*
 * Shows the official community view in a centered dialog at 80% of the width. The view is inflated
 * once in the constructor. The back key, a touch outside or the cancel image closes it.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.qualator.app.R;

/**
 * 官方社群弹窗：支付成功页点社群图标时弹出，点关闭收起
 */
public class OfficialCommunityDialog {

    private final Activity activity;
    private final View rootView;
    private Dialog dialog;

    private OfficialCommunityDialog(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_official_community, null);
    }

    public static OfficialCommunityDialog create(Activity activity) {
        return new OfficialCommunityDialog(activity);
    }

    /**
     * The cancel handler reads the dialog field when it is clicked, so it closes whichever dialog
     * this method created most recently.
     */
    public Dialog showDialog() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        rootView.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
