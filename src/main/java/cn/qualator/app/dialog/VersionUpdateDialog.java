/*
 * Centered update prompt showing the new version and its description, with the close icon hidden
 * for a forced update. build shows the dialog, swallows every key, and binds the buttons. Confirm
 * hands the dialog to the listener without dismissing it, so the caller decides whether it closes.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.VersionInfo;

public class VersionUpdateDialog {

    private Context context;

    private Dialog dialog;
    private View view;
    private TextView versionText;
    private TextView descText;
    private ImageView closeButton;
    private TextView confirmButton;

    private UpdateListener listener;

    private VersionUpdateDialog(Context context, VersionInfo info, boolean isForceUpdate) {

        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_updated_version, null);
        closeButton = view.findViewById(R.id.img_cancel);
        versionText = view.findViewById(R.id.txt_version);
        descText = view.findViewById(R.id.txt_content);
        confirmButton = view.findViewById(R.id.txt_confirm);

        // The version value is appended to a fixed prefix; info must not be null.
        versionText.setText("发现新版本" + info.getV());
        descText.setText(info.getDesc());

        // For a forced update the close icon is removed from layout. Combined with the key block
        // and no touch-outside cancel, this leaves only the listener able to close the dialog.
        closeButton.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
    }

    public static VersionUpdateDialog create(Context context, VersionInfo info, boolean isForceUpdate) {
        return new VersionUpdateDialog(context, info, isForceUpdate);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so a forced update can stay on screen while
                // the caller handles the confirmation.
                listener.onConfirm(dialog);
            }
        });
    }

    public interface UpdateListener {
        void onConfirm(Dialog dialog);
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(view);
        // setCancelable is true, but consuming every key, back included, means the back key never
        // reaches the cancel handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 消费所有按键事件，返回键无法关闭弹窗
                return true;
            }
        });
        bindListeners();
        return dialog;
    }

    public VersionUpdateDialog setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }


}
