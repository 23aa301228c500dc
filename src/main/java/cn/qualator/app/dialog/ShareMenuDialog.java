/*
 * Thin wrapper over ShareDialogBuilder. The constructor picks the builder's mode from the menu
 * items and the type, and the setters and show pass straight through to that one builder.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.qualator.app.model.bean.ShareInfo;

import java.util.List;

/**
 * 分享弹窗（平台分享 + 菜单项），操作编号同 ShareDialogBuilder.OnShareListener
 */
public class ShareMenuDialog {

    private final ShareDialogBuilder builder;

    /**
     * menuItems 决定底部操作：含“删除”显示删除，含“举报”显示举报，只有“复制链接”显示复制链接和二维码；
     * 为空或 type 为 1 时只显示分享平台
     */
    private ShareMenuDialog(Activity activity, List<String> menuItems, int type) {
        int mode;
        // The checks run in order, so type 1 wins over any items and "删除" wins over "举报". For
        // example, ["举报", "删除"] gives mode 2, and a list with neither, such as ["复制链接"], falls
        // through to mode 0.
        if (menuItems == null || menuItems.isEmpty() || type == 1) {
            mode = 4;
        } else if (menuItems.contains("删除")) {
            mode = 2;
        } else if (menuItems.contains("举报")) {
            mode = 1;
        } else {
            mode = 0;
        }
        builder = ShareDialogBuilder.create(activity, mode);
    }

    public static ShareMenuDialog create(Activity activity, List<String> menuItems, int type) {
        return new ShareMenuDialog(activity, menuItems, type);
    }

    public void setShareInfo(ShareInfo shareInfo) {
        builder.setShareInfo(shareInfo);
    }

    public ShareMenuDialog setOnShareListener(ShareDialogBuilder.OnShareListener listener) {
        builder.setListener(listener);
        return this;
    }

    public Dialog show() {
        return builder.buildDialog();
    }
}
