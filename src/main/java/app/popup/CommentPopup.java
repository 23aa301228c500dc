/*
 * Builds a full-width popup for a topic comment with two actions and reports each tap to a
 * listener as an integer code. The first action reads 删除 (delete) for the comment's owner and 举报
 * (report) for anyone else; the second is copy.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 话题评论管理弹窗
 */
public class CommentPopup {

    public interface CommentActionListener {
        void onAction(int action);
    }

    private Context context;
    private PopupWindow popupWindow;
    private boolean isOwner;
    private CommentActionListener listener;

    /**
     * isOwner is fixed at construction and picks both the first label and the code it sends.
     */
    public CommentPopup(Context context, boolean isOwner) {
        this.context = context;
        this.isOwner = isOwner;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_topic_comment, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).build(view);

        TextView txt1 = view.findViewById(R.id.txt_report);
        TextView txt2 = view.findViewById(R.id.txt_copy);
        txt1.setText(isOwner ? "删除" : "举报");

        // Codes are 0 for the owner's delete, 1 for report and 2 for copy. The listener is read
        // only when a tap happens, so setListener must be called before the popup is shown.
        txt1.setOnClickListener(v -> listener.onAction(isOwner ? 0 : 1));
        txt2.setOnClickListener(v -> listener.onAction(2));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
