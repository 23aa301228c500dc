/*
 * A single shared PublishVerifiedListener instance that adds no behaviour of its own.
 */
package cn.qualator.app.dialog;

public final class NoopCallback implements PublishVerifiedDialog.PublishVerifiedListener {

    public static final NoopCallback INSTANCE = new NoopCallback();

    private NoopCallback() {
    }
}
