/*
 * Provides one shared PublishVerifiedListener that declares no methods of its own. The private
 * constructor means callers reuse INSTANCE instead of creating new objects.
 */
package cn.qualator.app.ui.mine.fragment;

import cn.qualator.app.dialog.PublishVerifiedDialog;

/**
 * Stateless {@link PublishVerifiedDialog.PublishVerifiedListener} shared through {@link #INSTANCE}.
 */
public final class NoOpDialogCallback implements PublishVerifiedDialog.PublishVerifiedListener {

    public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

    private NoOpDialogCallback() {
    }
}
