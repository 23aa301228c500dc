/*
 * Shows a bottom sheet with two images, one loaded from the dad URL and one from the mother URL
 * given to create. build shows the dialog, then loads both URLs through GlideUtils and binds the
 * close icon. Touches outside are configured not to cancel it.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

/**
 * 宠物父母图片
 */
public class PetLineageDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;
    private ImageView cancelIcon;
    private ImageView motherImage;
    private ImageView dadImage;
    private String dadUrl, motherUrl;

    private PetLineageDialog(Context context, String dad, String mother) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pet_lineage, null);
        cancelIcon = rootView.findViewById(R.id.img_cancel);
        dadImage = rootView.findViewById(R.id.img_dad);
        motherImage = rootView.findViewById(R.id.img_mother);
        // The URLs are only stored here; nothing is loaded until build calls loadImages.
        this.dadUrl = dad;
        this.motherUrl = mother;
    }

    /**
     * 获取弹框示例
     */
    public static PetLineageDialog create(Context context, String dadUrl, String motherUrl) {
        return new PetLineageDialog(context,dadUrl,motherUrl);
    }

    private void bindClose() {
        // dialog is assigned in build before this binding runs, so the click always has a dialog
        // to dismiss.
        cancelIcon.setOnClickListener(v -> dialog.dismiss());
    }


    private void loadImages() {
        GlideUtils.loadImageSimple(context,dadUrl,dadImage,0);
        // Both loads start after show, into views that are already attached to the dialog.
        GlideUtils.loadImageSimple(context,motherUrl,motherImage,0);
    }

    /**
     * 构建Dialog
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        loadImages();
        bindClose();
        return dialog;
    }

}
