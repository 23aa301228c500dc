/*
 * Builds a share poster for a pet: its first photo or a video frame, its price and description,
 * and a QR code, with actions to save the poster or send it as an image to WeChat chat, WeChat
 * Moments or QQ. The constructor does all the view work up front: it inflates the layout, draws
 * the QR bitmap, sizes the product image as a square from the screen width and fills in the pet's
 * data. build then shows the layout through DialogBuilder at full width and centred. It binds the
 * click handlers afterwards because the close handler dismisses the dialog field that build sets.
 * Every save or share captures bodyLayout at the moment of the tap, so the image matches what is
 * on screen.
 */
package cn.qualator.app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.BitmapSaver;
import app.util.QrCodeGenerator;
import app.util.WeChatShare;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;

import com.csdn.roundview.RoundLinearLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.List;

/**
 * 二维码分享对话框
 */
public class QrShareDialogBuilder {

    private Context context;
    private Dialog dialog;
    private View contentView;
    private TextView closeText, amountText, contentText;
    /**
     * qrImage and qrImage2 show the same QR bitmap.
     */
    private ImageView productImage, qrImage, qrImage2;
    private RelativeLayout saveLayout;
    private RelativeLayout wechatLayout, friendLayout, qqLayout;
    private RoundLinearLayout bodyLayout;
    /**
     * Used by the two WeChat shares.
     */
    private WeChatShare helper;
    private PetDetails pet;
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private QrShareListener listener;

    private QrShareDialogBuilder(Context context, PetDetails pet) {
        this.context = context;
        this.pet = pet;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_qr_code, null);
        closeText = contentView.findViewById(R.id.txt_cancel);
        productImage = contentView.findViewById(R.id.img_product);
        amountText = contentView.findViewById(R.id.txt_amount);
        contentText = contentView.findViewById(R.id.txt_content);
        qrImage = contentView.findViewById(R.id.img_qr_code);
        qrImage2 = contentView.findViewById(R.id.img_qr_code_2);
        saveLayout = contentView.findViewById(R.id.rl_save_pic);
        wechatLayout = contentView.findViewById(R.id.rl_wechat);
        friendLayout = contentView.findViewById(R.id.rl_friend);
        qqLayout = contentView.findViewById(R.id.rl_qq);
        bodyLayout = contentView.findViewById(R.id.layout_body);

        int width = AppUtils.getScreenWidth(context);
        // The image fills the screen width less 84 dp; for example, on a 1080 px screen where 84
        // dp converts to 252 px, it is 828 px square.
        int imageWidth = width - AppUtils.dpToPx(context, 84f);

        helper = new WeChatShare(context);
        // The QR bitmap is 144 dp on a side; if generation returns null, both QR views keep what
        // the layout gives them.
        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap("https://d.shareapp.example/down?f=101", AppUtils.dpToPx(context, 144f));
        if (qrBitmap != null) {
            qrImage.setImageBitmap(qrBitmap);
        }
        if (qrBitmap != null) {
            qrImage2.setImageBitmap(qrBitmap);
        }

        // Width and height get the same value, so the photo area is square.
        ViewGroup.LayoutParams params = productImage.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        productImage.setLayoutParams(params);

        // pet may be null, as when the medal share sheet opens this poster; the photo, price and
        // description are then left as the layout has them.
        if (pet != null) {
            List<String> petPhotos = pet.getPhotos();
            // The first photo is preferred; with no photos, a non-empty video URL supplies a
            // snapshot instead, and with neither, no image is loaded.
            if (petPhotos != null && petPhotos.size() > 0) {
                GlideUtils.loadImage(context, petPhotos.get(0), productImage, 0);
            } else if (!TextUtils.isEmpty(pet.getVideo())) {
                GlideUtils.loadVideoSnapshotIfUrl(context, pet.getVideo(), productImage, 0);
            }
            // Appending an empty string makes the argument a String, so setText shows the price as
            // text whatever its type.
            amountText.setText(pet.getPrice() + "");
            contentText.setText(pet.getDesc());
        }
    }

    public static QrShareDialogBuilder create(Context context, PetDetails pet) {
        return new QrShareDialogBuilder(context, pet);
    }

    /**
     * A false result from saveBitmap is reported by the toast; an exception is only printed and
     * shows no toast.
     */
    private void savePicture() {
        try {
            Bitmap bitmap = BitmapSaver.captureView(bodyLayout);
            boolean success = BitmapSaver.saveBitmap(context, bitmap);
            AppUtils.showToast(success ? "保存成功" : "保存失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePicture();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isWeChatInstalled()) {
                    // The poster is captured again on each tap and sent to the WeChat chat scene;
                    // the Moments handler below differs only in the scene.
                    Bitmap bitmap = BitmapSaver.captureView(bodyLayout);
                    helper.shareBitmap(bitmap, SendMessageToWX.Req.WXSceneSession);
                } else {
                    AppUtils.showToast("您尚未安装微信");
                }
            }
        });
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isWeChatInstalled()) {
                    Bitmap bitmap = BitmapSaver.captureView(bodyLayout);
                    helper.shareBitmap(bitmap, SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    AppUtils.showToast("您尚未安装微信");
                }
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isQqInstalled()) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    // QQ is given a file path, so the capture is saved first and
                    // BitmapSaver.imagePath is read afterwards; if saving fails, nothing is shared
                    // and no message appears.
                    boolean success = BitmapSaver.saveBitmap(context, BitmapSaver.captureView(bodyLayout));
                    if (success) {
                        shareParams.setImagePath(BitmapSaver.imagePath);
                        JShareInterface.share(QQ.Name, shareParams, shareListener);
                    }
                } else {
                    AppUtils.showToast("您尚未安装QQ");
                }
            }
        });
    }

    /**
     * All three callbacks are empty, so the dialog stays open whatever the outcome of the QQ
     * share.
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
     * The dialog is shown before bindListeners runs, so the close handler finds dialog already
     * set.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(contentView);
        bindListeners();
        return dialog;
    }

    /**
     * Returns this so it can be chained between create and build.
     */
    public QrShareDialogBuilder setListener(QrShareListener listener) {
        this.listener = listener;
        return this;
    }

    public interface QrShareListener {

    }
}
