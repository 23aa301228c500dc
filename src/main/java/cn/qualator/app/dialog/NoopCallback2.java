package cn.qualator.app.dialog;

/**
 * Stateless shared instance; the private constructor keeps INSTANCE the only one.
 */
public final class NoopCallback2 implements QrShareDialogBuilder.QrShareListener {
    public static final NoopCallback2 INSTANCE = new NoopCallback2();

    private NoopCallback2() {}
}
