/*
 * Shows the publish menu as a bottom sheet and routes each choice to a screen or a follow-up
 * dialog. A trend tap either opens the trend publisher directly or, for community users, opens a
 * chooser whose pick sets the publisher's flag. A pet tap checks the stored user's certification
 * type and merchant check status, then opens the publish-type sheet, a certification screen or a
 * verification prompt. The publish-type sheet compares the points and coupon counts given to
 * create against their costs, then either starts the pet publisher or shows a dialog that links to
 * earning points or buying coupons.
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

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.mine.activity.MyCertificationActivity;
import cn.qualator.app.ui.mine.activity.PublishCouponActivity;
import cn.qualator.app.ui.mine.activity.SignActivity;
import cn.qualator.app.ui.publish.activity.MerchantVerifiedActivity;
import cn.qualator.app.ui.publish.activity.PublishPetActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;

public class PublishDialog {

    private Context context;
    private View view;
    private Dialog dialog;

    private OnPublishListener listener;

    private final RelativeLayout trendLayout;
    private final RelativeLayout petLayout;
    private final TextView cancelView;

    /**
     * Points balance fixed at creation; it is shown in the shortfall dialog and checked against
     * the cost of 5 before a points publish.
     */
    private int integral;

    /**
     * Publish coupon count fixed at creation; any count above 0 allows a coupon publish.
     */
    private int coupon;

    private PublishDialog(Context context, int integral, int coupon) {
        this.context = context;
        this.integral = integral;
        this.coupon = coupon;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_publish, null);

        trendLayout = view.findViewById(R.id.rl_publish_trend);
        petLayout = view.findViewById(R.id.rl_publish_pet);
        cancelView = view.findViewById(R.id.txt_cancel);
    }

    public static PublishDialog create(Context context, int integral, int coupon) {
        return new PublishDialog(context, integral, coupon);
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onTrendClick(View view) {
        // Reads the current user from UserManager. A community value of 0 skips the chooser and
        // opens the publisher with the flag false.
        int community = UserManager.getUser().getCommunity();
        if (community == 0) {
            context.startActivity(PublishTrendActivity.createCommunityIntent(context, false));
        } else {
            showTrendChooser();
        }

        // This sheet closes in both branches.
        dialog.dismiss();
    }

    private void onMerchantClick(View view) {
        UserBean bean = UserManager.getUser();
        MerchantInfo info = bean.getMerchant_info();
        int certificationType = bean.getCertification_type();
        // 认证类型为 1 可直接发布；为 2 时需商家审核通过（check_status == 2）
        if (certificationType != 1) {
            // Any certification type other than 1 or 2 only opens the certification prompt.
            if (certificationType != 2) {
                showCertificationDialog();
            } else {
                if (info != null && info.getCheck_status() == 2) {
                    showPublishTypeDialog();
                } else {
                    // Status 1 or 3 opens the user's certification page. Otherwise, and also when
                    // merchant info is null, the real-name flag picks verification mode 1 or 0,
                    // e.g. status 0 with real-name true opens mode 1.
                    if (info != null && (info.getCheck_status() == 1 || info.getCheck_status() == 3)) {
                        context.startActivity(MyCertificationActivity.createIntent(context));
                    } else if (bean.getIs_real_name()) {
                        context.startActivity(MerchantVerifiedActivity.createIntent(context, 1));
                    } else {
                        context.startActivity(MerchantVerifiedActivity.createIntent(context, 0));
                    }
                }
            }
        } else {
            showPublishTypeDialog();
        }
        dialog.dismiss();
    }

    /**
     * Chooser type 1 opens the trend publisher with the flag false, the same as a user whose
     * community value is 0; every other type passes true.
     */
    private void onTrendChoice(Dialog dialog, int type) {
        if (type == 1) {
            context.startActivity(PublishTrendActivity.createCommunityIntent(context, false));
        } else {
            context.startActivity(PublishTrendActivity.createCommunityIntent(context, true));
        }
    }

    private void bindListeners() {
        cancelView.setOnClickListener(view -> onCancelClick(view));
        trendLayout.setOnClickListener(view -> onTrendClick(view));
        petLayout.setOnClickListener(view -> onMerchantClick(view));
    }

    private void showTrendChooser() {
        CommunityPublishDialog.create(context)
                .setOnPublishListener((dialog, type) -> {
                    onTrendChoice(dialog, type);
                })
                .build();
    }

    private void showCertificationDialog() {
        PublishVerifiedDialog.create(context)
                .setListener(new PublishVerifiedDialog.PublishVerifiedListener() {
                    public void onConfirm(Dialog dialog) {

                    }
                })
                .build();
    }

    /**
     * Handlers are bound only after the dialog exists, because each click path dismisses it.
     */
    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        bindListeners();

        return dialog;
    }

    /**
     * Builds and shows a separate centered dialog. Type 1 shows the points cost and balance and
     * links to the sign screen; any other type shows the coupon cost and count and links to the
     * coupon purchase screen.
     */
    public void showIntegralDialog(int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_publish_integral, null);

        Dialog dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(view);

        TextView titleText = view.findViewById(R.id.txt_title);
        TextView integralText = view.findViewById(R.id.txt_integral);
        TextView cancel = view.findViewById(R.id.txt_cancel);
        TextView confirm = view.findViewById(R.id.txt_confirm);

        if (type == 1) {
            titleText.setText("发布宠物将消耗5积分/次");
            integralText.setText("当前积分：" + integral);
            confirm.setText("前往获取");
        } else {
            titleText.setText("发布宠物将消耗发布券1张");
            integralText.setText("当前发布券：" + coupon);
            confirm.setText("立即购买");
        }

        confirm.setTextColor(ContextCompat.getColor(context, R.color.color_F78137));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    context.startActivity(SignActivity.newIntent(context));
                } else {
                    context.startActivity(PublishCouponActivity.newIntent(context));
                }
                // Dismisses this local dialog, not the menu sheet held in the field.
                dialog.dismiss();
            }
        });
    }

    /**
     * The local dialog variable shadows the field, so the handlers below close only this sheet.
     */
    public void showPublishTypeDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_publish_pet_type, null);

        Dialog dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        TextView integralPublish = view.findViewById(R.id.txt_integral_publish);
        TextView couponPublish = view.findViewById(R.id.txt_coupon_publish);
        TextView cancel = view.findViewById(R.id.txt_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        integralPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A balance of exactly 5 is enough; a balance of 4, for example, opens the points
                // shortfall dialog instead of publishing in mode 1.
                if (integral >= 5) {
                    context.startActivity(PublishPetActivity.buildPublishIntent(context, 1));
                } else {
                    showIntegralDialog(1);
                }
                dialog.dismiss();
            }
        });

        couponPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 needs at least one coupon; with 0 the coupon shortfall dialog opens
                // instead.
                if (coupon > 0) {
                    context.startActivity(PublishPetActivity.buildPublishIntent(context, 2));
                } else {
                    showIntegralDialog(2);
                }
                dialog.dismiss();
            }
        });
    }

    public PublishDialog setListener(OnPublishListener l) {
        this.listener = l;
        return this;
    }


    public interface OnPublishListener {

    }
}
