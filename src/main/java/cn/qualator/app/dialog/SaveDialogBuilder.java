/*
 * Bottom sheet with one labelled option and a cancel button. The constructor inflates the layout
 * and sets the option's text. build opens the dialog full width, cancelable by the back key and by
 * touching outside, and wires both buttons.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 底部单选项弹窗（如“保存至相册”）
 */
public class SaveDialogBuilder {

    private Activity activity;
    private View rootView;
    private Dialog dialog;
    private OnSaveListener listener;

    private SaveDialogBuilder(Activity activity, String text) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_photo, null);
        ((TextView) rootView.findViewById(R.id.txt_photo)).setText(text);
    }

    public static SaveDialogBuilder create(Activity activity, String text) {
        return new SaveDialogBuilder(activity, text);
    }

    public SaveDialogBuilder setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Despite its name, build also shows the dialog and stores it in the field the click handlers
     * read.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        rootView.findViewById(R.id.txt_photo).setOnClickListener(v -> {
            // The listener runs first and the dialog is dismissed after, so the listener receives
            // a dialog still on screen; it must be set before the option is tapped.
            listener.onSave(dialog);
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnSaveListener {
        void onSave(Dialog dialog);
    }
}
