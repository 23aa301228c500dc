/*
 * Shows a centred notice with two counts, a trend count and a like count, and one button that
 * closes it. The counts are turned into text once in the constructor. buildDialog shows the
 * dialog, calls the empty onDialogReady hook, and then wires the button.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 最低点赞数提示弹窗。
 */
public class MinLikeDialog {

    private Context context;
    private Dialog dialog;
    private View rootView;
    private LikeDialogListener listener;

    private TextView trendText;
    private TextView likeText;
    private TextView knowText;

    private MinLikeDialog(Context context, int trendCount, int likeCount) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_min_like, null);
        trendText = (TextView) rootView.findViewById(R.id.txt_trend);
        likeText = (TextView) rootView.findViewById(R.id.txt_like);
        knowText = (TextView) rootView.findViewById(R.id.txt_know);

        // Counts are shown as plain decimal text with no grouping, so 1200 appears as 1200 and a
        // negative value keeps its minus sign.
        trendText.setText(String.valueOf(trendCount));
        likeText.setText(String.valueOf(likeCount));
    }

    public static MinLikeDialog create(Context context, int trendCount, int likeCount) {
        return new MinLikeDialog(context, trendCount, likeCount);
    }

    private void initButtons() {
        knowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public Dialog buildDialog() {
        // Configured as a centred dialog that a tap outside it also closes, unlike the
        // bottom-sheet editors.
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(rootView);

        onDialogReady();
        initButtons();
        return dialog;
    }

    /**
     * Empty hook that buildDialog calls after showing the dialog and before wiring the button.
     */
    public void onDialogReady() {
    }

    public MinLikeDialog setListener(LikeDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface LikeDialogListener {
    }
}
