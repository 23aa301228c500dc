package app.util;

import android.content.Context;
import android.content.Intent;

import cn.qualator.app.ui.mine.activity.LoginActivity;

/**
 * 打开登录页
 */
public class LoginNavigator {
    private static final LoginNavigator INSTANCE = new LoginNavigator();

    public static LoginNavigator getInstance() {
        return INSTANCE;
    }

    public static LoginNavigator get() {
        return INSTANCE;
    }

    public void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void navigateToLogin(Context context) {
        toLogin(context);
    }

    public void startLogin(Context context) {
        toLogin(context);
    }

    public void openLogin(Context context) {
        toLogin(context);
    }

    public void navigate(Context context) {
        toLogin(context);
    }
}
