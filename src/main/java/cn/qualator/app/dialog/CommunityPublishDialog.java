/*
 * Shows a centered dialog where the user picks one of two publish types and confirms it to a
 * listener. The constructor inflates the layout and finds the views. build shows the dialog and
 * then binds all four click handlers, which read the dialog field it sets. The two rows act as a
 * radio pair: each sets selectedType and swaps the hook and unhook icons so that one row looks
 * checked. Confirm passes the current selectedType to the listener and then dismisses, while
 * cancel only dismisses.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 *   社区发布弹窗
 */
public class CommunityPublishDialog {

    private Dialog dialog;
    private Context context;
    private View view;
    private final RelativeLayout commonLayout, headLayout;
    private ImageView commonIcon, headIcon;
    private TextView cancelButton, confirmButton;
    private OnPublishListener listener;
    /**
     * Starts at 1, so confirming without tapping either row reports type 1; only the two row
     * handlers change it, to 1 or 2.
     */
    private int selectedType = 1;

    private CommunityPublishDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_community_publish, null);
        commonLayout = (RelativeLayout) view.findViewById(R.id.rl_common);
        headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
        commonIcon = (ImageView) view.findViewById(R.id.img_common);
        headIcon = (ImageView) view.findViewById(R.id.img_head);
        cancelButton = (TextView) view.findViewById(R.id.txt_cancel);
        confirmButton = (TextView) view.findViewById(R.id.txt_confirm);
    }

    public static CommunityPublishDialog create(Context context) {
        return new CommunityPublishDialog(context);
    }

    private void bindClickListeners() {
        this.commonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                commonIcon.setImageResource(R.drawable.icon_hook);
                headIcon.setImageResource(R.drawable.icon_unhook);
            }
        });
        this.headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                commonIcon.setImageResource(R.drawable.icon_unhook);
                headIcon.setImageResource(R.drawable.icon_hook);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss and without a null check, so
                // setOnPublishListener must be called before the user can confirm.
                listener.onPublish(dialog, selectedType);
                dialog.dismiss();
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

    public CommunityPublishDialog setOnPublishListener(OnPublishListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPublishListener {
        void onPublish(Dialog dialog, int type);
    }
}
