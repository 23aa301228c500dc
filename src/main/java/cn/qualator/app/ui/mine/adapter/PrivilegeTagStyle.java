/*
 * Shared singleton Runnable whose run does nothing, for callers needing a Runnable without an
 * action.
 */
package cn.qualator.app.ui.mine.adapter;

/**
 * 特权描述里的角标：只着色、加下划线，点击不做事
 */
public final class PrivilegeTagStyle implements Runnable {
    public static final PrivilegeTagStyle INSTANCE = new PrivilegeTagStyle();

    private PrivilegeTagStyle() {
    }

    @Override
    public void run() {
    }
}
