// Stand-in for the JShare SDK (cn.jiguang.share): no QQ/Weibo client here, so share and sign-in answer "not installed".
package cn.jiguang.share.android.api;

public class JShareInterface {
    /** JShare's code for "client not installed". */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platformName + " 未安装"));
        }
    }

    public static void authorize(String platformName, AuthListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platformName + " 未安装"));
        }
    }

    public static boolean isAuthorize(String platformName) {
        return false;
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        if (listener != null) {
            listener.onComplete(new Platform(platformName), Platform.ACTION_REMOVE_AUTHORIZING, null);
        }
    }
}
