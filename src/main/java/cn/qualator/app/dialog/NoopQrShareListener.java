/*
 * A single shared QR share listener instance that adds no behaviour.
 */
package cn.qualator.app.dialog;

public final class NoopQrShareListener implements QrShareDialogBuilder.QrShareListener {
    public static final NoopQrShareListener INSTANCE = new NoopQrShareListener();

    private NoopQrShareListener() {}
}
