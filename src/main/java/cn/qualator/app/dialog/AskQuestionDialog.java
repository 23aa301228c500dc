package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for asking a circle question: the text and up to nine photos, which the host picks
 * and uploads and then hands back through addImage.
 */
public class AskQuestionDialog {
    private static final int MAX_IMAGES = 9;

    private final Activity activity;
    private final List<String> images = new ArrayList<>();
    private PublishListener listener;
    private Dialog dialog;
    private EditText editContent;
    private LinearLayout llImages;
    private ImageView imgAdd;

    private AskQuestionDialog(Activity activity) {
        this.activity = activity;
    }

    public static AskQuestionDialog create(Activity activity) {
        return new AskQuestionDialog(activity);
    }

    public AskQuestionDialog setListener(PublishListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_question, null);
        editContent = view.findViewById(R.id.edit_content);
        llImages = view.findViewById(R.id.ll_images);
        imgAdd = view.findViewById(R.id.img_add);
        TextView txtSubmit = view.findViewById(R.id.txt_submit);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        imgAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPickImage(images.size());
            }
        });
        txtSubmit.setOnClickListener(v -> {
            String text = editContent.getText().toString().trim();
            if (text.isEmpty()) {
                AppUtils.showToast("请输入问题内容");
                return;
            }
            if (listener != null) {
                listener.onSubmit(text, new ArrayList<>(images));
            }
            dialog.dismiss();
        });
        txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        return dialog;
    }

    /**
     * Shows one uploaded photo before the add button; the button goes once nine are there.
     */
    public void addImage(String url) {
        if (llImages == null || images.size() >= MAX_IMAGES) {
            return;
        }
        images.add(url);
        int size = AppUtils.dpToPx(activity, 64);
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = AppUtils.dpToPx(activity, 8);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        llImages.addView(imageView, llImages.indexOfChild(imgAdd), params);
        GlideUtils.loadImage(activity, url, imageView, 0);
        imgAdd.setVisibility(images.size() >= MAX_IMAGES ? View.GONE : View.VISIBLE);
    }

    public interface PublishListener {
        void onSubmit(String text, List<String> paths);

        /**
         * @param count photos added so far
         */
        void onPickImage(int count);
    }
}
