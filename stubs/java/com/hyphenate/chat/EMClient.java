// Stand-in for the Easemob IM SDK (com.hyphenate): client with an in-memory account store (no IM cloud here).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private Context context;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        // Only checks and fills an in-memory map; the real call registers the account with the
        // server and blocks until it answers.
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "invalid user name");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
        }
        accounts.put(username, password);
    }

    /** Callbacks run on the calling thread. */
    public void login(String username, String password, EMCallBack callback) {
        // The checks and the callback both finish before login returns; the real SDK logs in
        // against the server in the background.
        int code;
        synchronized (this) {
            if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
            } else if (!accounts.containsKey(username)) {
                code = EMError.USER_NOT_FOUND;
            } else if (!accounts.get(username).equals(password)) {
                code = EMError.USER_AUTHENTICATION_FAILED;
            } else {
                currentUser = username;
                code = EMError.EM_NO_ERROR;
            }
        }
        if (callback == null) {
            return;
        }
        if (code == EMError.EM_NO_ERROR) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == EMError.USER_ALREADY_LOGIN ? "User is already login"
                    : code == EMError.USER_NOT_FOUND ? "User dosn't exist" : "invalid password");
        }
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return EMError.EM_NO_ERROR;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        // Just mirrors the logged-in state; the real SDK reports whether its connection to the
        // server is up.
        return isLoggedInBefore();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }
}
