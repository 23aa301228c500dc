// Stand-in for the ShanYan one-key-login SDK (com.chuanglan.shanyan_sdk, vendor AAR not served). No carrier here: the
// "carrier" is the device's own line number (TelephonyManager.getLine1Number); the token it issues is that number,
// Base64-encoded, which the backend stand-in exchanges for the phone. No SIM / no number -> the auth page fails to open.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig uiConfig;
    private boolean debug;
    private boolean authPageOpen;
    private boolean loadingVisible;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        this.uiConfig = portraitConfig;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Opens the auth page, then (no page to tap here) logs in with the line's token at once. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.openListener = openListener;
        this.loginListener = loginListener;
        String number = lineNumber();
        if (TextUtils.isEmpty(number)) {
            openListener.getOpenLoginAuthStatus(1023, result("未检测到本机号码", null));
            return;
        }
        authPageOpen = true;
        openListener.getOpenLoginAuthStatus(1000, result("授权页拉起成功", null));
        String token = Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        loginListener.getOneKeyLoginStatus(1000, result("获取token成功", token));
    }

    public void finishAuthActivity() {
        authPageOpen = false;
    }

    public void removeAllListener() {
        openListener = null;
        loginListener = null;
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    private String lineNumber() {
        Context ctx = currentApplication();
        if (ctx == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    // The app never calls the SDK's init: the running application, as the SDK reaches it itself.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String result(String innerDesc, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerDesc", innerDesc);
            if (token != null) {
                json.put("token", token);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
