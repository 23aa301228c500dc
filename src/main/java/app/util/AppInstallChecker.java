/*
 * Checks whether other apps are installed by asking the package manager for their package info and
 * treating a not-found exception as absent. Also reads this app's own version and the device's
 * Android ID. Methods without a Context use BaseApp.getAppContext(), and the variously cased names
 * are aliases over isInstalled.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.qualator.app.app.base.BaseApp;

/**
 * 第三方应用是否安装，以及本应用版本和设备标识
 */
public class AppInstallChecker {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    private static final String WEIBO = "com.sina.weibo";

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks only for basic info; the call matters only for whether it throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, WECHAT);
    }

    /**
     * Uses the application context, so it can be called where no Activity is at hand.
     */
    public static boolean isWeChatInstalled() {
        return isWeChatInstalled(BaseApp.getAppContext());
    }

    public static boolean isWechatInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isWechatInstalled() {
        return isWeChatInstalled();
    }

    public static boolean isWxInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isQqInstalled() {
        return isInstalled(BaseApp.getAppContext(), QQ);
    }

    public static boolean isQQInstalled() {
        return isQqInstalled();
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, ALIPAY);
    }

    public static boolean isAliPayInstalled(Context context) {
        return isAlipayInstalled(context);
    }

    public static boolean isWeiboInstalled() {
        return isInstalled(BaseApp.getAppContext(), WEIBO);
    }

    /**
     * Looks up this app's own package. Null on failure makes the getters below return an empty
     * name and code 0.
     */
    private static PackageInfo selfInfo() {
        Context context = BaseApp.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = selfInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = selfInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceCode() {
        // Reads ANDROID_ID from secure settings through the application context each time; nothing
        // is cached.
        return Settings.Secure.getString(BaseApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
