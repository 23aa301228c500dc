/*
 * Shows a download progress dialog for a new app version that the back key and outside touches
 * can't close. The constructor inflates the layout, titles it with the version and hides the
 * bottom row for forced updates. show stores the callback, resets progress to 0, sets the width to
 * 80% of the screen and wires the cancel and silence buttons. updateProgress then moves the bar
 * and, on reaching 100, closes the dialog and reports onConfirm. Call show before updateProgress,
 * since the callback is set only there.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.listener.ActionCallback;
import cn.qualator.app.model.bean.VersionInfo;

public class DownloadProgressDialog {
    private Activity activity;
    private View contentView;
    private Dialog dialog;
    private TextView titleText, cancelText, silenceText, percentText;
    private ProgressBar progressBar;
    /**
     * Null until show runs; each call to show replaces it.
     */
    private ActionCallback listener;
    private final LinearLayout bottomLayout;

    public DownloadProgressDialog(Activity activity, VersionInfo versionInfo) {
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.custom_round_dialog);
        contentView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_download_progress, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText = contentView.findViewById(R.id.txt_title);
        cancelText = contentView.findViewById(R.id.txt_cancel);
        silenceText = contentView.findViewById(R.id.txt_silence);
        progressBar = contentView.findViewById(R.id.progress_bar);
        percentText = contentView.findViewById(R.id.txt_progress_percent);
        bottomLayout = contentView.findViewById(R.id.ll_bottom);

        titleText.setText("正在下载新版本" + versionInfo.getV());
        // A forced update hides the cancel and silence buttons, so reaching 100 is the only way
        // the dialog closes.
        bottomLayout.setVisibility(versionInfo.isForce_update() ? View.GONE : View.VISIBLE);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void updateProgress(int process) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(process);
        percentText.setText("已完成" + process + "%");
        // Only exactly 100 finishes; a value past 100 updates the bar and text but never closes
        // the dialog.
        if (process == 100) {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void show(ActionCallback actionCallback) {
        listener = actionCallback;
        dialog.show();
        progressBar.setProgress(0);
        percentText.setText("已完成0%");
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide display gives an 864 px wide dialog.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        // This runs after dialog.show, so the window already exists when the new width is pushed
        // to it.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Cancel reports onCancel before dismissing, while silence dismisses first and then
        // reports onRetry.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });

        silenceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
    }
}
