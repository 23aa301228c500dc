/*
 * Shows a full-width bottom sheet where the user picks one of five report reasons, may type a
 * remark, and submits both to a listener. The class is its own click listener: build shows the
 * dialog, then attaches this object to the five radio icons and the cancel and confirm buttons,
 * and onClick dispatches on the view id. Picking a reason stores a number from 1 to 5 in
 * reportType, marks only that icon selected, and turns the confirm button black and enabled.
 * Confirm reports only after a reason is picked, and touches outside the sheet do not close it.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;

/**
 * 举报弹窗
 */
public class ReportDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private View view;
    private TextView cancelButton;
    private EditText reportEdit;
    private TextView confirmButton;
    private ImageView radioIcon1, radioIcon2, radioIcon3, radioIcon4, radioIcon5;
    /**
     * 0 means no reason picked yet; onClick sets 1 to 5 for radioButton1 to radioButton5, and the
     * confirm branch accepts only values above 0.
     */
    private int reportType = 0;
    private OnReportListener listener;

    private ReportDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        cancelButton = (TextView) view.findViewById(R.id.txt_cancel);
        reportEdit = (EditText) view.findViewById(R.id.edit_report);
        confirmButton = (TextView) view.findViewById(R.id.txt_confirm);
        radioIcon1 = (ImageView) view.findViewById(R.id.radioButton1);
        radioIcon2 = (ImageView) view.findViewById(R.id.radioButton2);
        radioIcon3 = (ImageView) view.findViewById(R.id.radioButton3);
        radioIcon4 = (ImageView) view.findViewById(R.id.radioButton4);
        radioIcon5 = (ImageView) view.findViewById(R.id.radioButton5);
    }

    public static ReportDialog create(Context context) {
        return new ReportDialog(context);
    }

    private void bindClickListeners() {
        radioIcon1.setOnClickListener(this);
        radioIcon2.setOnClickListener(this);
        radioIcon3.setOnClickListener(this);
        radioIcon4.setOnClickListener(this);
        radioIcon5.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        bindClickListeners();
        return dialog;
    }

    public ReportDialog setOnReportListener(OnReportListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioButton1:
                reportType = 1;
                // Each reason case follows the same pattern: select its own icon, clear the other
                // four so only one reads as selected, then paint confirm black and enable it. No
                // branch turns confirm back off once a reason has been picked.
                radioIcon1.setSelected(true);
                radioIcon2.setSelected(false);
                radioIcon3.setSelected(false);
                radioIcon4.setSelected(false);
                radioIcon5.setSelected(false);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                confirmButton.setEnabled(true);
                break;
            case R.id.radioButton2:
                reportType = 2;
                radioIcon1.setSelected(false);
                radioIcon2.setSelected(true);
                radioIcon3.setSelected(false);
                radioIcon4.setSelected(false);
                radioIcon5.setSelected(false);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                confirmButton.setEnabled(true);
                break;
            case R.id.radioButton3:
                reportType = 3;
                radioIcon1.setSelected(false);
                radioIcon2.setSelected(false);
                radioIcon3.setSelected(true);
                radioIcon4.setSelected(false);
                radioIcon5.setSelected(false);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                confirmButton.setEnabled(true);
                break;
            case R.id.radioButton4:
                reportType = 4;
                radioIcon1.setSelected(false);
                radioIcon2.setSelected(false);
                radioIcon3.setSelected(false);
                radioIcon4.setSelected(true);
                radioIcon5.setSelected(false);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                confirmButton.setEnabled(true);
                break;
            case R.id.radioButton5:
                reportType = 5;
                radioIcon1.setSelected(false);
                radioIcon2.setSelected(false);
                radioIcon3.setSelected(false);
                radioIcon4.setSelected(false);
                radioIcon5.setSelected(true);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                confirmButton.setEnabled(true);
                break;
            case R.id.txt_cancel:
                dialog.dismiss();
                break;
            case R.id.txt_confirm:
                // The guard keeps type 0 from reaching the listener; with nothing picked, a toast
                // asks for a reason and the sheet stays open. The remark is passed as typed and
                // may be empty.
                if (reportType > 0) {
                    // Called before dismiss and without a null check, so setOnReportListener must
                    // have been called before the user confirms.
                    listener.onReport(dialog, reportType, reportEdit.getText().toString());
                    dialog.dismiss();
                } else {
                    AppUtils.showToast("请选择举报理由");
                }
                break;
        }
    }


    /**
     * Receives the dialog, the reason number from 1 to 5, and the remark field's text as it was at
     * the moment of confirm.
     */
    public interface OnReportListener {
        void onReport(Dialog dialog, int type, String remark);
    }
}
