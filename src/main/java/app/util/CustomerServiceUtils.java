package app.util;

import android.content.Context;

import app.account.UserManager;

/**
 * 以当前登录用户打开在线客服（美洽）
 */
public class CustomerServiceUtils {

    public static void open(Context context) {
        MeiqiaLauncher.startChat(context, UserManager.getUser());
    }

    public static void start(Context context) {
        open(context);
    }

    public static void openCustomerService(Context context) {
        open(context);
    }
}
