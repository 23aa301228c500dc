/*
 * Shares a text and a link. show wraps content and url into a ShareInfo and hands it to
 * ShareDialogBuilder in mode 4, the mode ShareMenuDialog picks when only share platforms are
 * shown.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.qualator.app.model.bean.ShareInfo;

/**
 * 分享一段文字和链接：微信好友、朋友圈、QQ、微博（由 ShareDialogBuilder 完成分享）
 */
public class ShareDialog {
    private final Activity activity;
    private final String content;
    private final String url;

    private ShareDialog(Activity activity, String content, String url) {
        this.activity = activity;
        this.content = content;
        this.url = url;
    }

    public static ShareDialog create(Activity activity, String content, String url) {
        return new ShareDialog(activity, content, url);
    }

    public Dialog show() {
        ShareInfo info = new ShareInfo();
        info.setContent(content);
        info.setUrl(url);
        ShareDialogBuilder builder = ShareDialogBuilder.create(activity, 4);
        builder.setShareInfo(info);
        // The result callback is an empty lambda, so nothing here reacts to which platform was
        // picked.
        builder.setListener((dialog, type) -> {
        });
        return builder.buildDialog();
    }
}
