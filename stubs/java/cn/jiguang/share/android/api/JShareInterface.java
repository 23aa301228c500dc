// Stand-in for the JShare SDK (cn.jiguang.share): no QQ/Weibo client here, so share and sign-in answer "not installed"
// (a test may give a platform a signed-in client's token for sign-in).
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.AccessTokenInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JShareInterface {
    /** JShare's code for "client not installed". */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private static final Map<String, String> clientTokens = new ConcurrentHashMap<>();

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platformName + " 未安装"));
        }
    }

    /** Test hook (no such call in the SDK): the token a signed-in client of the platform hands back; null = no client. */
    public static void setAuthorizeToken(String platformName, String token) {
        if (token == null) clientTokens.remove(platformName); else clientTokens.put(platformName, token);
    }

    public static void authorize(String platformName, AuthListener listener) {
        String token = clientTokens.get(platformName);
        if (listener != null && token != null) {
            listener.onComplete(new Platform(platformName), Platform.ACTION_AUTHORIZING,
                    new AccessTokenInfo(token, 7200, "", "", "{}"));
        } else if (listener != null) {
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
