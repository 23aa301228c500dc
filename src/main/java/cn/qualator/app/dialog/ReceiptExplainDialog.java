/*
 * Shows a bottom-sheet explanation with a caller-given title and body and three controls. Cancel
 * and the close icon both just dismiss, while confirm reports to the listener and then dismisses.
 * Callers call create, then setListener, then buildDialog. The handlers use the dialog set by
 * buildDialog, and confirm calls the listener directly, so it must be set before confirm is
 * tapped.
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

import com.csdn.roundview.RoundTextView;

/**
 * 带标题和内容的说明弹窗。
 */
public class ReceiptExplainDialog {

    private Context context;
    private Dialog dialog;
    private View rootView;
    private ConfirmListener listener;

    private RoundTextView cancelButton;
    private ImageView closeImage;
    private TextView titleText;
    private TextView contentText;
    private RoundTextView confirmButton;

    private ReceiptExplainDialog(Context context, String title, String content) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_receipt_explain, null);
        cancelButton = (RoundTextView) rootView.findViewById(R.id.txt_cancel);
        closeImage = (ImageView) rootView.findViewById(R.id.img_cancel);
        titleText = (TextView) rootView.findViewById(R.id.txt_title);
        contentText = (TextView) rootView.findViewById(R.id.txt_content);
        confirmButton = (RoundTextView) rootView.findViewById(R.id.txt_confirm);

        // Title and content are set once here, and this class offers no way to change them after
        // creation.
        titleText.setText(title);
        contentText.setText(content);
    }

    public static ReceiptExplainDialog create(Context context, String title, String content) {
        return new ReceiptExplainDialog(context, title, content);
    }

    /**
     * Runs from buildDialog after the dialog is shown, so each handler can dismiss it.
     */
    private void initButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it receives the dialog while it is still
                // showing.
                listener.onConfirm(dialog);
                dialog.dismiss();
            }
        });
    }

    /**
     * Configured as a full-width bottom sheet that ignores taps outside it, so the controls wired
     * next are the on-screen ways to close it.
     */
    public Dialog buildDialog() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);

        initButtons();
        return dialog;
    }

    public ReceiptExplainDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
