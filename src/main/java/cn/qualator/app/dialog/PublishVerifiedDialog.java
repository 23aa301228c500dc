/*
 * Bottom sheet that lets the user pick personal or merchant verification and opens the matching
 * screen. The constructor reads the current user once to label the merchant review state. The
 * merchant click reads the user again, so it sees the state at tap time. build shows the dialog
 * before binding clicks, since each handler dismisses it.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.publish.activity.MerchantVerifiedActivity;
import cn.qualator.app.ui.publish.activity.PersonalVerifiedActivity;

/**
 * <p>发布-认证弹窗</p>
 */
public class PublishVerifiedDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private TextView cancelButton;
    private RelativeLayout personalButton;
    private RelativeLayout merchantButton;
    private PublishVerifiedListener listener;

    /**
     * Cached current user, refreshed on each merchant tap.
     */
    private UserBean user;

    private TextView statusView;

    public interface PublishVerifiedListener {

    }

    private PublishVerifiedDialog(Context context) {

        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_publish_verified, null);
        cancelButton = view.findViewById(R.id.txt_cancel);
        personalButton = view.findViewById(R.id.rl_personal_verified);
        merchantButton = view.findViewById(R.id.rl_merchant_verified);
        statusView = view.findViewById(R.id.txt_status);

        user = UserManager.getCurrentUser();
        // Only check_status 1 and 3 change the label and colour; any other status, a missing
        // merchant record or no logged-in user keeps the layout's own text.
        if (user != null) {
            MerchantInfo merchantInfo = user.getMerchant_info();
            if (merchantInfo != null && merchantInfo.getCheck_status() == 1) {
                statusView.setText("审核中");
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_63D5A9));
            } else if (merchantInfo != null && merchantInfo.getCheck_status() == 3) {
                statusView.setText("审核失败");
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_E55F23));
            }
        }
    }

    public static PublishVerifiedDialog create(Context context) {
        return new PublishVerifiedDialog(context);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        personalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickAllowed gates repeated taps; a rejected tap neither opens the screen nor
                // closes the dialog.
                if (AppUtils.isClickAllowed()) {
                    context.startActivity(PersonalVerifiedActivity.createIntent(context));
                    dialog.dismiss();
                }
            }
        });
        merchantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppUtils.isClickAllowed()) {
                    // Argument 1 is passed only when the certification type is 2 or 3, a merchant
                    // record exists with check_status 0 and the user is real-name verified. Every
                    // other case, including no user, passes 0.
                    user = UserManager.getCurrentUser();
                    if (user != null && (user.getCertification_type() == 2 || user.getCertification_type() == 3)) {
                        MerchantInfo merchantInfo = user.getMerchant_info();
                        if (merchantInfo != null && merchantInfo.getCheck_status() == 0 && user.getIs_real_name()) {
                            context.startActivity(MerchantVerifiedActivity.createIntent(context, 1));
                        } else {
                            context.startActivity(MerchantVerifiedActivity.createIntent(context, 0));
                        }
                    } else {
                        context.startActivity(MerchantVerifiedActivity.createIntent(context, 0));
                    }
                }
                // This line sits outside the click gate, so the dialog closes on every tap here,
                // even when isClickAllowed rejects the tap and no screen opens.
                dialog.dismiss();
            }
        });
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        bindListeners();
        return dialog;
    }

    public PublishVerifiedDialog setListener(PublishVerifiedListener listener) {
        this.listener = listener;
        return this;
    }
}
