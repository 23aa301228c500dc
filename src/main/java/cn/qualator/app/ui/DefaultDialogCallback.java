/*
 * Stateless publish-dialog listener reached only through INSTANCE; it declares no methods of its
 * own.
 */
package cn.qualator.app.ui;

import cn.qualator.app.dialog.PublishDialog;

public final class DefaultDialogCallback implements PublishDialog.OnPublishListener {
    public static final DefaultDialogCallback INSTANCE = new DefaultDialogCallback();

    private DefaultDialogCallback() {
    }
}
