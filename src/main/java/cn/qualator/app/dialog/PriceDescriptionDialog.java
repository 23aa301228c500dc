/*
 * Shows a bottom sheet whose title and body text are filled from the strings given to create. The
 * close icon dismisses it, and touches outside are configured not to cancel it.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 交易额价格说明
 */
public class PriceDescriptionDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;
    private ImageView cancelIcon;
    private TextView titleText;
    private TextView contentText;

    private PriceDescriptionDialog(Context context, String tag, String content) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_price_description, null);
        cancelIcon = rootView.findViewById(R.id.img_cancel);
        titleText = rootView.findViewById(R.id.txt_title);
        contentText = rootView.findViewById(R.id.txt_content);
        // The tag argument, passed as title from create, fills the title view; both texts are
        // fixed before build shows the dialog.
        titleText.setText(tag);
        contentText.setText(content);
    }

    /**
     * 获取弹框示例
     */
    public static PriceDescriptionDialog create(Context context,String title,String content) {
        return new PriceDescriptionDialog(context,title,content);
    }

    private void bindClose() {
        // Bound in build after dialog is assigned, which the lambda needs in order to dismiss.
        cancelIcon.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 构建Dialog
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindClose();
        return dialog;
    }

}
