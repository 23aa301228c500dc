/*
 * Shows a full-width bottom sheet with a photo option and a cancel option. build() shows the
 * dialog and then attaches handlers that use the stored dialog. The photo option reports to the
 * listener before closing, and cancel only closes.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

public class PhotoSelectDialog {

    private Context context;

    private Dialog dialog;
    private View rootView;

    private TextView cancelView;
    private TextView photoView;

    /* 监听选择照片 */
    private OnPhotoSelectListener listener;


    private PhotoSelectDialog(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        cancelView = rootView.findViewById(R.id.txt_cancel);
        photoView = rootView.findViewById(R.id.txt_photo);
    }

    public static PhotoSelectDialog create(Context context) {
        return new PhotoSelectDialog(context);
    }

    /**
     * Called from build() once dialog is assigned, since both handlers dismiss it.
     */
    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before this is tapped. It receives the dialog while it
                // is still showing, and the dialog is dismissed after the callback returns.
                listener.onPhotoSelected(dialog);
                dialog.dismiss();
            }
        });
    }

    /**
     * Back closes the sheet, but a touch outside does not.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindListeners();
        return dialog;
    }

    public PhotoSelectDialog setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPhotoSelectListener {
        void onPhotoSelected(Dialog dialog);
    }
}
