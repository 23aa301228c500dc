/*
 * Builds and shows a centered dialog that asks the user to join a group buy. The dialog shows a
 * title naming the inviter when one is given, the goods image, the goods name and the group price,
 * with cancel and confirm buttons. Callers get an instance from create or newBuilder, may set a
 * listener, and then call show, which inflates fresh views on every call. Confirm dismisses the
 * dialog before it hands the dialog to the listener, so the listener always receives a dialog that
 * is already closed.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.utils.glide.ImageLoader;

/**
 * 参团确认：谁邀请你（可空）、拼团商品和拼团价，确认后由调用方参团
 */
public class InviteConfirmDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    private final Activity activity;
    private final TeamBuyDetails details;
    private final UserBasicInfo inviter;
    private OnConfirmListener listener;

    private InviteConfirmDialogBuilder(Activity activity, TeamBuyDetails details, UserBasicInfo inviter) {
        this.activity = activity;
        this.details = details;
        this.inviter = inviter;
    }

    public static InviteConfirmDialogBuilder create(Activity activity, TeamBuyDetails details, UserBasicInfo inviter) {
        return new InviteConfirmDialogBuilder(activity, details, inviter);
    }

    /**
     * Same as create, under a second name.
     */
    public static InviteConfirmDialogBuilder newBuilder(Activity activity, TeamBuyDetails details, UserBasicInfo inviter) {
        return create(activity, details, inviter);
    }

    public InviteConfirmDialogBuilder setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_confirm, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText(inviter == null ? "好友邀请你参与拼团" : inviter.getNickname() + "邀请你参与拼团");
        // When no inviter is given, the title above falls back to a generic invitation text. The
        // image loads with placeholder 0. On the next lines a null activity price shows as "0", so
        // the price line always reads 拼团价¥ followed by a value.
        ImageLoader.loadImage(activity, details.getSkuImage(), (ImageView) view.findViewById(R.id.img_goods), 0);
        ((TextView) view.findViewById(R.id.txt_name)).setText(details.getSpuName());
        ((TextView) view.findViewById(R.id.txt_price)).setText("拼团价¥" + (details.getActivityPrice() == null ? "0" : details.getActivityPrice()));
        // The click handlers are attached after show, because both capture the Dialog that show
        // returns.
        Dialog dialog = DialogBuilder.create(activity).setGravity(Gravity.CENTER).show(view);
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            // Closing first means the listener cannot reuse the dialog as a visible window, but it
            // can still compare or inspect it.
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        });
        return dialog;
    }
}
