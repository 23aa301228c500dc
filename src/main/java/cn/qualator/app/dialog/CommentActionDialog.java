/*
 * Bottom action sheet for one comment. It shows the comment text and offers reply plus either
 * report or delete, depending on own. Each action closes the sheet and then, if a listener is set,
 * passes that action's number to it. Cancel only closes the sheet.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 评论操作: reply to a comment, report it, or delete it when it is the user's own. Items: 1 reply,
 * 2 report, 3 delete.
 */
public class CommentActionDialog {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int position);
    }

    private final Activity activity;
    private final View rootView;
    private OnItemClickListener listener;

    private CommentActionDialog(Activity activity, String content, boolean own) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_action, null);
        ((TextView) rootView.findViewById(R.id.txt_content)).setText(content);
        // Report and delete never show together. With own true report is hidden and delete shown,
        // and with own false it is the other way round.
        rootView.findViewById(R.id.txt_report).setVisibility(own ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.txt_delete).setVisibility(own ? View.VISIBLE : View.GONE);
    }

    public static CommentActionDialog create(Activity activity, String content, boolean own) {
        return new CommentActionDialog(activity, content, own);
    }

    public CommentActionDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog showDialog() {
        Dialog dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        // The reported position is the array index plus one, so reordering this array changes the
        // numbers the listener receives.
        int[] items = {R.id.txt_reply, R.id.txt_report, R.id.txt_delete};
        for (int i = 0; i < items.length; i++) {
            // Copied into an effectively final local so that each lambda captures its own number.
            int position = i + 1;
            rootView.findViewById(items[i]).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onItemClick(dialog, position);
            });
        }
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
