/*
 * Shows a bottom sheet of share tiles (WeChat chat, WeChat Moments, QQ, Weibo) and action tiles
 * (report, delete, copy link, QR poster, edit, private message). The mode passed to create picks
 * which action tiles are visible, and setShareInfo supplies the title, text, image and link that
 * the shares use. Without it, every share and the copied link fall back to the app's download link
 * and logo. buildDialog, also reached through show and build, shows the sheet full width at the
 * bottom and then binds the handlers. Each handler reports a type code to OnShareListener,
 * performs its share or copy, and closes the sheet. A listener must be set before the sheet is
 * used, since the handlers call it without a null check.
 */
package cn.qualator.app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.WeChatShare;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.weibo.SinaWeibo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;

/**
 * 分享对话框
 */
public class ShareDialogBuilder {
    private Context context;
    private Dialog dialog;
    private View contentView;
    private TextView cancelText;
    private RelativeLayout wechatLayout, friendLayout, qqLayout, weiboLayout, reportLayout, deleteLayout, linkLayout, shareQrLayout;
    private RelativeLayout privateLetterLayout;
    private LinearLayout bottomLayout;
    private TextView editText;
    /**
     * Sends the WeChat chat and Moments shares.
     */
    private final WeChatShare shareHelper;
    /**
     * Each share and copy handler reads this when tapped, so it may be set after the sheet is
     * shown.
     */
    private ShareInfo shareInfo;
    private final ImageView qrCodeImage;
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private OnShareListener listener;

    /**
     * The constructor handles values 0 to 4; any other value changes no visibility, leaving every
     * tile as the layout declares it.
     */
    private int mode = 0; //分享模式，决定显示哪些操作项

    private ShareDialogBuilder(Context context, int mode) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share, null);
        cancelText = contentView.findViewById(R.id.txt_cancel);
        wechatLayout = contentView.findViewById(R.id.rl_wechat);
        friendLayout = contentView.findViewById(R.id.rl_friend);
        qqLayout = contentView.findViewById(R.id.rl_qq);
        weiboLayout = contentView.findViewById(R.id.rl_weibo);
        reportLayout = contentView.findViewById(R.id.rl_report);
        deleteLayout = contentView.findViewById(R.id.rl_delete);
        editText = contentView.findViewById(R.id.txt_edit);
        linkLayout = contentView.findViewById(R.id.rl_link);
        shareQrLayout = contentView.findViewById(R.id.rl_share_qr);
        bottomLayout = contentView.findViewById(R.id.ll_bottom);
        qrCodeImage = contentView.findViewById(R.id.img_qr_code);
        privateLetterLayout = contentView.findViewById(R.id.rl_private_letter);
        this.mode = mode; //分享模式

        // Hidden in every mode; only setPrivateLetterVisible(true) brings it back.
        privateLetterLayout.setVisibility(View.GONE);

        if (this.mode == 0) {
            //显示[复制链接]和[分享二维码]，不显示[举报]
            linkLayout.setVisibility(View.VISIBLE);
            shareQrLayout.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.GONE);
        } else if (this.mode == 1) {
            //不显示[复制链接]和[分享二维码]，显示[举报]
            linkLayout.setVisibility(View.GONE);
            shareQrLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
        } else if (this.mode == 2) {
            //不显示[复制链接]、[分享二维码]、[举报]，显示[删除]
            linkLayout.setVisibility(View.GONE);
            shareQrLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
            // Only mode 2 makes delete visible here; in the other modes it keeps the layout's
            // visibility.
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (this.mode == 3) {
            // Modes 3 and 4 hide the bottom row and leave the link, QR and report tiles as the
            // layout sets them; mode 3 also shows the edit button.
            bottomLayout.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else if (this.mode == 4) {
            bottomLayout.setVisibility(View.GONE);
        }

        shareHelper = new WeChatShare(this.context);
    }

    public static ShareDialogBuilder create(Context context, int mode) {
        return new ShareDialogBuilder(context, mode);
    }

    /**
     * A medal's sheet (mode 0): its name, meaning, picture and link; the QR tile opens the app's
     * QR poster (its download link code), no other tile needs the screen.
     */
    public static ShareDialogBuilder create(Context context, MedalInfo medalInfo) {
        // The listener acts only on type 4, opening the poster while the sheet is still showing;
        // the sheet is dismissed right after the callback returns, and the other types need no
        // action here.
        ShareDialogBuilder builder = new ShareDialogBuilder(context, 0).setListener((dialog, type) -> {
            if (type == 4) {
                QrShareDialogBuilder.create(context, null).setListener(NoopQrShareListener.INSTANCE).build();
            }
        });
        // With a null medal no ShareInfo is set, so every share uses the app's download link and
        // logo.
        if (medalInfo != null) {
            ShareInfo info = new ShareInfo();
            info.setTitle(medalInfo.getMedalName());
            info.setContent(medalInfo.getMedalMeaning());
            info.setImgUrl(medalInfo.getMedalPicture());
            // The medal id is appended as a query value to a fixed address, which gives each medal
            // its own link.
            info.setUrl("https://app.example/share?medal=" + medalInfo.getMedalId());
            builder.setShareInfo(info);
        }
        return builder;
    }

    /**
     * Same as create(context, medalInfo).
     */
    public static ShareDialogBuilder with(Context context, MedalInfo medalInfo) {
        return create(context, medalInfo);
    }

    /**
     * Must run after dialog is assigned, because every handler dismisses it.
     */
    private void bindListeners() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type-10 report and the share happen only if WeChat is installed; the sheet
                // closes either way.
                if (AppInstallChecker.isWeChatInstalled()) {
                    listener.onShare(dialog, 10);
                    // With shareInfo, the page it describes is shared; without it, the app's own
                    // link is shared.
                    if (shareInfo != null) {
                        shareHelper.shareWebpage(SendMessageToWX.Req.WXSceneSession, shareInfo);
                    } else {
                        shareHelper.shareAppLink(SendMessageToWX.Req.WXSceneSession);
                    }
                } else {
                    AppUtils.showToast("您尚未安装微信");
                }
                dialog.dismiss();
            }
        });
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isWeChatInstalled()) {
                    listener.onShare(dialog, 11);
                    if (shareInfo != null) {
                        shareHelper.shareWebpage(SendMessageToWX.Req.WXSceneTimeline, shareInfo);
                    } else {
                        shareHelper.shareAppLink(SendMessageToWX.Req.WXSceneTimeline);
                    }
                } else {
                    AppUtils.showToast("您尚未安装微信");
                }
                dialog.dismiss();
            }
        });

        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isQqInstalled()) {
                    // QQ shares a web page card built from shareInfo, or from fixed text and the
                    // download link when none is set.
                    listener.onShare(dialog, 12);
                    ShareParams shareParams;
                    if (shareInfo != null) {
                        shareParams = new ShareParams();
                        // An empty title falls back to the app name.
                        shareParams.setTitle(!TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getTitle() : "乐享社");
                        String content = shareInfo.getContent();
                        if (!TextUtils.isEmpty(content)) {
                            // Text over 20 characters keeps its first 19 plus "...": a
                            // 25-character text becomes 22 characters, while a 20-character one is
                            // sent unchanged.
                            if (content.length() > 20) {
                                content = content.substring(0, 19) + "...";
                            }
                            shareParams.setText(content);
                        } else {
                            shareParams.setText("全类别宠物交易平台");
                        }
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl(shareInfo.getUrl());

                        Bitmap imgBitmap = null;
                        // A remote image URL wins; otherwise a bundled bitmap is sent, the avatar
                        // icon for type "user" and the logo for anything else, including an empty
                        // type.
                        if (!TextUtils.isEmpty(shareInfo.getImgUrl())) {
                            shareParams.setImageUrl(shareInfo.getImgUrl());
                        } else {
                            if (!TextUtils.isEmpty(shareInfo.getType()) && "user".equals(shareInfo.getType())) {
                                imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_avatar);
                            } else {
                                imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
                            }
                            shareParams.setImageData(imgBitmap);
                        }
                    } else {
                        shareParams = new ShareParams();
                        shareParams.setTitle("乐享社");
                        shareParams.setText("全类别宠物交易平台");
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl("https://d.shareapp.example/down?f=101");
                        Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
                        shareParams.setImageData(imgBitmap);
                    }

                    JShareInterface.share(QQ.Name, shareParams, shareListener);
                } else {
                    AppUtils.showToast("您尚未安装QQ");
                }
                dialog.dismiss();
            }
        });
        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInstallChecker.isWeiboInstalled()) {
                    // Weibo builds the same card as QQ, except that it sets no title and sends the
                    // content untruncated, with no fallback text when it is empty.
                    listener.onShare(dialog, 13);

                    ShareParams shareParams;
                    if (shareInfo != null) {
                        shareParams = new ShareParams();
                        shareParams.setText(shareInfo.getContent());
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl(shareInfo.getUrl());

                        Bitmap imgBitmap = null;
                        if (!TextUtils.isEmpty(shareInfo.getImgUrl())) {
                            shareParams.setImageUrl(shareInfo.getImgUrl());
                        } else {
                            if (!TextUtils.isEmpty(shareInfo.getType()) && "user".equals(shareInfo.getType())) {
                                imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_avatar);
                            } else {
                                imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
                            }
                            shareParams.setImageData(imgBitmap);
                        }
                    } else {
                        shareParams = new ShareParams();
                        shareParams.setText("全类别宠物交易平台");
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl("https://d.shareapp.example/down?f=101");
                        Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
                        shareParams.setImageData(imgBitmap);
                    }

                    JShareInterface.share(SinaWeibo.Name, shareParams, shareListener);
                } else {
                    AppUtils.showToast("您尚未安装新浪微博");
                }
                dialog.dismiss();
            }
        });
        // Report and delete only notify, with types 1 and 2; the screen does the work.
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(dialog, 1);
                dialog.dismiss();
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(dialog, 2);
                dialog.dismiss();
            }
        });
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is copied before the listener hears type 3, so the clipboard is already
                // set when the listener runs.
                if (shareInfo != null) {
                    AppUtils.copyToClipboard(context, shareInfo.getUrl());
                } else {
                    AppUtils.copyToClipboard(context, "https://d.shareapp.example/down?f=101");
                }
                listener.onShare(dialog, 3);
                dialog.dismiss();
            }
        });
        shareQrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen opens its own poster (a pet's) for item 4.
                listener.onShare(dialog, 4);
                dialog.dismiss();
            }
        });
        // Only mode 3 in the constructor makes the edit button visible.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(dialog, 5);
                dialog.dismiss();
            }
        });
        // Reachable only after setPrivateLetterVisible(true), since the constructor hides this
        // tile.
        privateLetterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(dialog, 6);
                dialog.dismiss();
            }
        });
    }

    /**
     * For QQ and Weibo, any outcome (done, error or cancelled) closes the sheet.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            dialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            dialog.dismiss();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            dialog.dismiss();
        }
    };

    /**
     * Each call makes and shows a new Dialog and stores it in dialog; the handlers read that field
     * when tapped, so they act on the newest one.
     */
    public Dialog buildDialog() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(contentView);
        bindListeners();
        return dialog;
    }

    /**
     * show and build both just call buildDialog.
     */
    public Dialog show() {
        return buildDialog();
    }

    public Dialog build() {
        return buildDialog();
    }

    /**
     * Returns this for chaining; set the listener before the sheet is used.
     */
    public ShareDialogBuilder setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it can't be chained.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Takes effect at once, before or after the sheet is shown.
     */
    public void setPrivateLetterVisible(boolean visible) {
        privateLetterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Types 1, 2, 4, 5 and 6 only notify. The dialog is dismissed right after the callback returns.
     */
    public interface OnShareListener {

        /**
         * 1 举报
         * 2 删除
         * 3 复制链接
         * 4 分享二维码
         * 5 编辑
         * 6 私信
         * 10 分享到微信好友
         * 11 分享到朋友圈
         * 12 分享到QQ
         * 13 分享到微博
         */
        void onShare(Dialog dialog, int type);
    }
}
