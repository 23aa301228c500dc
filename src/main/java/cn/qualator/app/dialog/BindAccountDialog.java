/*
 * Shows a centered dialog with one text field and a bind button, and passes the entered account to
 * a listener. The constructor inflates the layout and picks the field hint from bindType.
 * setOnBindListener stores the callback. build shows the dialog and then wires the button, whose
 * handler uses the Dialog that build stores. An empty field raises a toast that repeats the hint
 * and keeps the dialog open.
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
 * 绑定账号弹窗
 */
public class BindAccountDialog {

    private Dialog dialog;
    private Context context;
    private View view;
    private EditText accountEdit;
    private TextView bindButton;
    private int bindType; //1 : 支付宝 | 其他 : 微信
    private OnBindListener listener;

    private BindAccountDialog(Context context, int bindType) {
        this.context = context;
        this.bindType = bindType;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_account, null);
        accountEdit = (EditText) view.findViewById(R.id.edit_account);
        bindButton = (TextView) view.findViewById(R.id.txt_bind);
        // Only the value 1 selects the first hint; 0, 2 or any other number falls to the second,
        // and onClick repeats this same test for its toast text.
        if (bindType == 1) {
            accountEdit.setHint("请输入要绑定的支付宝账号");
        } else {
            accountEdit.setHint("请输入要绑定的微信账号");
        }
    }

    public static BindAccountDialog create(Context context, int bindType) {
        return new BindAccountDialog(context, bindType);
    }

    private void bindClickListeners() {
        this.bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    AppUtils.showToast(bindType == 1 ? "请输入要绑定的支付宝账号" : "请输入要绑定的微信账号");
                } else {
                    // The listener runs before dismiss, so it still receives an open dialog, and
                    // it is used without a null check, so setOnBindListener has to come first.
                    listener.onBind(dialog, accountEdit.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(view);
        bindClickListeners();
        return dialog;
    }

    public BindAccountDialog setOnBindListener(OnBindListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnBindListener {
        void onBind(Dialog dialog, String account);
    }
}
