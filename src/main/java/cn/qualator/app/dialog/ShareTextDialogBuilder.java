/*
 * Centered dialog showing a product image and a share text with the link on its own line.
 * newBuilder only stores the arguments. show inflates the layout, loads the image, opens the
 * dialog and wires the cancel icon and the confirm button.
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
import cn.qualator.app.utils.glide.ImageLoader;

/**
 * 口令分享：商品图、分享语和链接（调用方已复制到剪贴板），确认后关闭
 */
public class ShareTextDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    private final Activity activity;
    private final String imageUrl;
    private final String text;
    private final String link;
    private OnConfirmListener listener;

    private ShareTextDialogBuilder(Activity activity, String imageUrl, String text, String link) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.text = text;
        this.link = link;
    }

    public static ShareTextDialogBuilder newBuilder(Activity activity, String imageUrl, String text, String link) {
        return new ShareTextDialogBuilder(activity, imageUrl, text, link);
    }

    public ShareTextDialogBuilder setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // Each call inflates a fresh view, so every call to show builds an independent dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_text, null);
        ImageLoader.loadImage(activity, imageUrl, (ImageView) view.findViewById(R.id.img_goods), 0);
        ((TextView) view.findViewById(R.id.txt_content)).setText(text + "\n" + link);
        // No width ratio is set here, so the dialog takes whatever size DialogBuilder gives by
        // default.
        Dialog dialog = DialogBuilder.create(activity).setGravity(Gravity.CENTER).show(view);
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            // Confirm dismisses first and then calls the optional listener, so the dialog it
            // receives is already closed. Cancel closes without calling the listener.
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        });
        return dialog;
    }
}
