/*
 * Shows a full-width bottom sheet where the user picks image or video. Tapping either option
 * dismisses the dialog and reports source type 1 for image or 2 for video to the listener. Cancel
 * only dismisses. The view is inflated once in the constructor, and show stores the dialog in a
 * field that choose later uses.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.qualator.app.R;

/**
 * 选择添加图片（1）还是视频（2）
 */
public class MediaSourceDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnSourceListener listener;

    private MediaSourceDialog(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_media_source, null);
    }

    public static MediaSourceDialog create(Activity activity) {
        return new MediaSourceDialog(activity);
    }

    public MediaSourceDialog setListener(OnSourceListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        view.findViewById(R.id.txt_image).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.txt_video).setOnClickListener(v -> choose(2));
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Dismisses first, then reports, so the listener receives a closed dialog. A listener must be
     * set before an option is tapped, since it is called without a null check.
     */
    private void choose(int sourceType) {
        dialog.dismiss();
        listener.onSource(dialog, sourceType);
    }

    public interface OnSourceListener {
        void onSource(Dialog dialog, int sourceType);
    }
}
