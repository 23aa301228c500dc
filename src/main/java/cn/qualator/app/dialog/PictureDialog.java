/*
 * Shows a bottom sheet offering picture or video and reports the pick to PictureListener as type 1
 * or 2. Callers chain create, setListener and build. The handlers are bound only after build has
 * created the dialog they dismiss.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 选择文件类型弹窗
 */
public class PictureDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;

    private final TextView pictureText;
    private final TextView videoText;
    private final TextView cancelText;

    private PictureListener listener;

    private PictureDialog(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_picture, null);
        pictureText = rootView.findViewById(R.id.txt_picture);
        videoText = rootView.findViewById(R.id.txt_video);
        cancelText = rootView.findViewById(R.id.txt_cancel);
    }

    /**
     * 获取弹框示例
     */
    public static PictureDialog create(Context context) {
        return new PictureDialog(context);
    }

    /**
     * Cancel dismisses without calling the listener, so callers get no callback for it.
     */
    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onPictureClick(View view) {
        // The listener runs before dismiss and receives the still-showing dialog; type 1 means
        // picture.
        listener.onSelect(dialog, 1);
        dialog.dismiss();
    }

    private void onVideoClick(View view) {
        // Same order as the picture click, with type 2 for video.
        listener.onSelect(dialog, 2);
        dialog.dismiss();
    }

    private void bindListeners() {
        cancelText.setOnClickListener(this::onCancelClick);

        pictureText.setOnClickListener(this::onPictureClick);

        videoText.setOnClickListener(this::onVideoClick);
    }

    /**
     * 构建Dialog
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindListeners();
        return dialog;
    }


    /**
     * 事件监听
     */
    public interface PictureListener {
        /**
         * type is 1 for picture or 2 for video; cancel never reaches this method.
         */
        void onSelect(Dialog dialog,int type);
    }

    /**
     * Must be set before picture or video is tapped, since those handlers call it directly.
     */
    public PictureDialog setListener(PictureListener listener) {
        this.listener = listener;
        return this;
    }
}
