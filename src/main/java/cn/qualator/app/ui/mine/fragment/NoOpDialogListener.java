/*
 * Provides one shared LikeDialogListener that declares no methods of its own. The private
 * constructor means callers reuse INSTANCE instead of creating new objects.
 */
package cn.qualator.app.ui.mine.fragment;

import cn.qualator.app.dialog.MinLikeDialog;

/**
 * Stateless {@link MinLikeDialog.LikeDialogListener} shared through {@link #INSTANCE}.
 */
public final class NoOpDialogListener implements MinLikeDialog.LikeDialogListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() {
    }
}
