/*
 * Shows a centred payment-success card filled either from an OrderDetails order or from a goods
 * sub-order, with an optional medal row, a QR code, and buttons to share or save a picture of the
 * card. The constructor inflates views, starts the entry animation and binds the order. The
 * sub-order factory passes a null order and fills the card through bindProduct and setMedal
 * instead. buildDialog shows the dialog and then attaches every listener, including the chain from
 * the entry animation to a full turn and then a shake. Each share and save path captures
 * shareContent as a bitmap, so the picture is the card as drawn at that moment.
 */
package cn.qualator.app.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.BitmapSaver;
import app.util.FormatUtils;
import app.util.QrCodeGenerator;
import app.util.WeChatShare;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.bean.ShopProduct;
import cn.qualator.app.model.bean.SnapshotInfo;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.weibo.SinaWeibo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 支付成功分享弹窗。
 */
public class PaySuccessDialog {

    /**
     * Storage permission checked by the save button and requested from the host activity when it
     * is missing.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Context context;
    private Dialog dialog;
    private View rootView;
    private PaySuccessListener listener;

    private ImageView closeImage;
    private ImageView petImage;
    private TextView petTypeText;
    private TextView receiverText;
    private TextView amountText;
    private TextView timeText;

    private ImageView shareImage;
    private TextView petTypeShareText;
    private LinearLayout shareContent;

    private LinearLayout wechatButton;
    private LinearLayout friendButton;
    private LinearLayout qqButton;
    private LinearLayout weiboButton;
    private LinearLayout saveButton;
    private ImageView qrCodeImage;
    private LinearLayout medalButton;
    private ImageView medalImage;
    private TextView medalNameText;

    /**
     * Always prints two decimals with a dot separator and no grouping, whatever the device locale.
     * For example, 12.5 shows as 12.50 and 0 shows as 0.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Null when the dialog is built from a product sub-order. bindData then stops after drawing
     * the QR code.
     */
    private OrderDetails order;

    private Animation entryAnimation;
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator shakeAnimator;

    private WeChatShare shareHelper;

    private PaySuccessDialog(Context context, OrderDetails order) {
        this.context = context;
        this.order = order;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pet_success, null);
        closeImage = (ImageView) rootView.findViewById(R.id.img_cancel);
        petImage = (ImageView) rootView.findViewById(R.id.img_pet);
        petTypeText = (TextView) rootView.findViewById(R.id.txt_pet_type);
        receiverText = (TextView) rootView.findViewById(R.id.txt_receiver);
        amountText = (TextView) rootView.findViewById(R.id.txt_amount);
        timeText = (TextView) rootView.findViewById(R.id.txt_time);

        shareImage = (ImageView) rootView.findViewById(R.id.img_pet_share);
        petTypeShareText = (TextView) rootView.findViewById(R.id.txt_pet_type_share);
        shareContent = (LinearLayout) rootView.findViewById(R.id.ll_content_share);

        wechatButton = (LinearLayout) rootView.findViewById(R.id.ll_wechat);
        friendButton = (LinearLayout) rootView.findViewById(R.id.ll_friend);
        qqButton = (LinearLayout) rootView.findViewById(R.id.ll_qq);
        weiboButton = (LinearLayout) rootView.findViewById(R.id.ll_weibo);
        saveButton = (LinearLayout) rootView.findViewById(R.id.ll_save);
        qrCodeImage = (ImageView) rootView.findViewById(R.id.img_qr_code);
        medalButton = (LinearLayout) rootView.findViewById(R.id.ll_medal);
        medalImage = (ImageView) rootView.findViewById(R.id.img_medal);
        medalNameText = (TextView) rootView.findViewById(R.id.txt_medal_name);

        // Started in the constructor. The listener that chains it to the turn and shake is
        // attached later, in setupListeners.
        entryAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_pay_success);
        shareContent.startAnimation(entryAnimation);
        // rotationY turns the card about its vertical axis. The card makes one full 360 degree
        // turn over 2 seconds, then the shake swings it -45, 45, -45, 45 and back to 0 degrees
        // over 2 seconds at a steady rate.
        rotateAnimator = ObjectAnimator.ofFloat(shareContent, "rotationY", new float[]{0.0f, 360.0f});
        rotateAnimator.setDuration(2000);
        shakeAnimator = ObjectAnimator.ofFloat(shareContent, "rotationY", new float[]{0.0f, -45.0f, 45.0f, -45.0f, 45.0f, 0.0f});
        shakeAnimator.setDuration(2000);
        shakeAnimator.setInterpolator(new LinearInterpolator());
        // A large camera distance, scaled by screen density, keeps the perspective of the Y
        // rotation from stretching the card as it turns.
        shareContent.setCameraDistance(context.getResources().getDisplayMetrics().density * 10000.0f);

        shareHelper = new WeChatShare(context);
        // bindData reads order, so the order field is assigned before this call.
        bindData();
    }

    public static PaySuccessDialog create(Context context, OrderDetails order) {
        return new PaySuccessDialog(context, order);
    }

    /**
     * A paid goods sub-order, with the medal it brought when that is already known.
     */
    public static PaySuccessDialog create(Context context, ProductOrderDetails productOrder, String medalCover, String medalName) {
        // The order is null here, so bindData only draws the QR code, and the card is filled by
        // the two calls below.
        PaySuccessDialog dialog = new PaySuccessDialog(context, null);
        dialog.bindProduct(productOrder);
        dialog.setMedal(medalCover, medalName);
        return dialog;
    }

    /**
     * The card shows the amount paid, the receiver and the first product of the sub-order.
     */
    private void bindProduct(ProductOrderDetails productOrder) {
        if (productOrder == null) {
            return;
        }
        // A null price is shown as 0.00 after the currency sign.
        amountText.setText("￥" + priceFormat.format(productOrder.getPrice() == null ? 0d : productOrder.getPrice()));
        // Shows the payment time, or the order creation time when the payment time is empty.
        timeText.setText(TextUtils.isEmpty(productOrder.getPaymentTime()) ? productOrder.getOrderCreatedTime() : productOrder.getPaymentTime());
        receiverText.setText(productOrder.getReceiveName() + " " + productOrder.getReceivePhone());
        // Only the first product fills the title and both pictures. With no shop or an empty
        // product list, those views keep what the layout gives them.
        List<ShopProduct> products = productOrder.getShop() == null ? null : productOrder.getShop().getProductInfoList();
        if (products != null && products.size() > 0) {
            petTypeText.setText(products.get(0).getSpuName());
            petTypeShareText.setText(products.get(0).getSpuName());
            GlideUtils.loadImageDataStrategy(context, products.get(0).getSkuImageUrl(), petImage, 0);
            GlideUtils.loadImageDataStrategy(context, products.get(0).getSkuImageUrl(), shareImage, 0);
        }
    }

    /**
     * The medal row shows once a medal name is known; the medal may arrive after the dialog.
     */
    public void setMedal(String medalCover, String medalName) {
        // An empty or null medal name hides the row and returns before the cover is loaded. A
        // later call with a name shows the row.
        if (TextUtils.isEmpty(medalName)) {
            medalButton.setVisibility(View.GONE);
            return;
        }
        GlideUtils.loadImageDataStrategy(context, medalCover, medalImage, 0);
        medalNameText.setText(medalName);
        medalButton.setVisibility(View.VISIBLE);
    }

    private void bindData() {
        // The QR bitmap is 70 dp converted to pixels for this screen. It is set only when
        // generation returns a bitmap.
        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap("https://download.example/down?f=101", AppUtils.dpToPx(context, 70.0f));
        if (qrBitmap != null) {
            qrCodeImage.setImageBitmap(qrBitmap);
        }
        if (order == null) {
            return;
        }

        SnapshotInfo snapshotInfo = order.getSnapshot_info();
        // The shown total is the goods amount plus shipping. For example, 99.5 plus 10 shows as
        // 109.50.
        amountText.setText("￥" + priceFormat.format(order.getAmount() + order.getShipping_price()));
        if (!TextUtils.isEmpty(order.getCreated_at())) {
            // The T between date and time is replaced by a space before FormatUtils parses and
            // reformats the value. An empty creation time leaves the time view unchanged.
            timeText.setText(FormatUtils.formatDate(FormatUtils.parseDate(order.getCreated_at().replace("T", " "), 6), 3));
        }

        if (snapshotInfo == null) {
            return;
        }
        Address address = snapshotInfo.getAddress();
        // Contact names longer than 6 characters are cut to their first 6 characters plus an
        // ellipsis, so a 9-character name keeps 6 before the mobile number.
        if (!TextUtils.isEmpty(address.getContact()) && address.getContact().length() > 6) {
            receiverText.setText(address.getContact().substring(0, 6) + "...  " + address.getMobile());
        } else {
            receiverText.setText(address.getContact() + " " + address.getMobile());
        }
        SnapshotInfo.Product product = snapshotInfo.getProduct();
        petTypeText.setText(product.title);
        petTypeShareText.setText(product.title);
        // Photos take priority over video. The first photo fills both images and the method
        // returns, and a video snapshot is used only when there are no photos and a video URL is
        // present.
        if (product.photos != null && product.photos.size() > 0) {
            GlideUtils.loadImageDataStrategy(context, product.photos.get(0), petImage, 0);
            GlideUtils.loadImageDataStrategy(context, product.photos.get(0), shareImage, 0);
            return;
        }
        if (!TextUtils.isEmpty(product.video)) {
            GlideUtils.loadVideoSnapshotIfUrl(context, product.video, petImage, 0);
            GlideUtils.loadVideoSnapshotIfUrl(context, product.video, shareImage, 0);
        }
    }

    /**
     * Reached only from the save button after the storage permission check passes.
     */
    private void saveImage() {
        try {
            // Captures the share card as it currently looks. A failed save shows a failure
            // message; an exception is also printed to the stack trace.
            Bitmap bitmap = BitmapSaver.captureView(shareContent);
            if (BitmapSaver.saveBitmap(context, bitmap)) {
                AppUtils.showToast("保存成功");
            } else {
                AppUtils.showToast("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
        }
    }

    /**
     * Called from buildDialog after the dialog exists, since the close and medal handlers read the
     * dialog field.
     */
    private void setupListeners() {
        entryAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the entry animation ends, the full turn starts, and the turn's own end
                // listener below starts the shake, giving the order entry, turn, then shake.
                animation.cancel();
                rotateAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shakeAnimator.start();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        medalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only handler here that checks the listener, so a missing listener
                // makes a medal tap do nothing.
                if (listener != null) {
                    listener.onMedalClick(dialog);
                }
            }
        });

        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat and timeline buttons differ only in the WeChat scene passed. Without
                // the app installed, a toast is shown and no bitmap is captured.
                if (AppInstallChecker.isWeChatInstalled()) {
                    Bitmap bitmap = BitmapSaver.captureView(shareContent);
                    shareHelper.shareBitmap(bitmap, SendMessageToWX.Req.WXSceneSession);
                    return;
                }
                AppUtils.showToast("您尚未安装微信");
            }
        });

        friendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInstallChecker.isWeChatInstalled()) {
                    Bitmap bitmap = BitmapSaver.captureView(shareContent);
                    shareHelper.shareBitmap(bitmap, SendMessageToWX.Req.WXSceneTimeline);
                    return;
                }
                AppUtils.showToast("您尚未安装微信");
            }
        });

        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInstallChecker.isQqInstalled()) {
                    // QQ and Weibo shares take a file path, so the card is saved first and its
                    // path is read from BitmapSaver.imagePath. If saving fails, the click ends
                    // silently.
                    ShareParams params = new ShareParams();
                    params.setShareType(2);
                    Bitmap bitmap = BitmapSaver.captureView(shareContent);
                    if (BitmapSaver.saveBitmap(context, bitmap)) {
                        params.setImagePath(BitmapSaver.imagePath);
                    } else {
                        return;
                    }
                    JShareInterface.share(QQ.Name, params, shareListener);
                    return;
                }
                AppUtils.showToast("您尚未安装QQ");
            }
        });

        weiboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInstallChecker.isWeiboInstalled()) {
                    ShareParams params = new ShareParams();
                    params.setShareType(2);
                    Bitmap bitmap = BitmapSaver.captureView(shareContent);
                    if (BitmapSaver.saveBitmap(context, bitmap)) {
                        params.setImagePath(BitmapSaver.imagePath);
                    } else {
                        return;
                    }
                    JShareInterface.share(SinaWeibo.Name, params, shareListener);
                    return;
                }
                AppUtils.showToast("您尚未安装新浪微博");
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the request is made with request code 0 and nothing is
                // saved on this tap. The context must be an Activity for this cast.
                if (EasyPermissions.hasPermissions(context, permissions)) {
                    saveImage();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, permissions, 0);
                }
            }
        });
    }

    /**
     * Share results are ignored: completion, error and cancel callbacks all do nothing.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * Listeners are set up only after show, so the dialog field is assigned before any handler can
     * run.
     */
    public Dialog buildDialog() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(rootView);

        setupListeners();
        return dialog;
    }

    /**
     * Does nothing if buildDialog has not run yet, because the dialog field is still null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public PaySuccessDialog setListener(PaySuccessListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PaySuccessListener {
        void onMedalClick(Dialog dialog);
    }
}
