package cn.qualator.app.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Starts the SDKs the screens use (chat, push) once per process and reports the chat login.
 */
public class AppBootstrap {

    private static final AppBootstrap INSTANCE = new AppBootstrap();

    public boolean initialized;

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        EMClient.getInstance().init(context, new EMOptions());
        JPushInterface.init(context);
        initialized = true;
    }

    /** Whether the chat client is logged in. */
    public boolean isLoggedIn() {
        return initialized && EMClient.getInstance().isLoggedInBefore();
    }

    public boolean isChatLoggedIn() {
        return isLoggedIn();
    }

    public boolean isImLoggedIn() {
        return isLoggedIn();
    }

    public boolean isEaseLoggedIn() {
        return isLoggedIn();
    }
}
