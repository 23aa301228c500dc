/*
 * Full-width bottom dialog with two text fields prefilled with a name and description, returning
 * the edited values through EditListener. build shows the dialog and only then binds the buttons,
 * and setListener must be called before Save is tapped.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;

/**
 * <p>编辑名字和描述</p>
 */
public class MerchantEditDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private TextView cancelButton;
    private TextView saveButton;
    private EditText titleInput;
    private EditText contentInput;
    private EditListener listener;

    private MerchantEditDialog(Context context, String name, String desc) {

        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_edit, null);

        cancelButton = view.findViewById(R.id.txt_cancel);
        saveButton = view.findViewById(R.id.txt_save);
        titleInput = view.findViewById(R.id.edit_title);
        contentInput = view.findViewById(R.id.edit_content);

        // setText on an EditText accepts null, which leaves the field empty.
        titleInput.setText(name);
        contentInput.setText(desc);
    }

    public interface EditListener {
        void onSave(Dialog dialog, String name, String desc);
    }

    public static MerchantEditDialog create(Context context, String name, String desc) {
        return new MerchantEditDialog(context, name, desc);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is refused only when both trimmed fields are empty; a single empty field is
                // allowed and is passed on as an empty string.
                if (TextUtils.isEmpty(titleInput.getText().toString().trim())
                        && TextUtils.isEmpty(contentInput.getText().toString().trim())) {
                    AppUtils.showToast("请填写信息");
                    return;
                }
                // Values are trimmed again for the callback, so leading and trailing spaces never
                // reach the listener; the dialog is dismissed after onSave returns.
                listener.onSave(dialog, titleInput.getText().toString().trim(), contentInput.getText().toString().trim());
                dialog.dismiss();
            }
        });
    }


    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        bindListeners();
        return dialog;
    }

    public MerchantEditDialog setListener(EditListener listener) {
        this.listener = listener;
        return this;
    }
}
