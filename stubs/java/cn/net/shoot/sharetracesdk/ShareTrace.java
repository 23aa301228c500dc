// Stand-in for the ShareTrace SDK (cn.net.shoot.sharetracesdk): no trace service here; a test may set the install's params.
package cn.net.shoot.sharetracesdk;

public class ShareTrace {
    private static volatile AppData installData;

    /** Test hook (no such call in the SDK): the params the install came with; null = none. */
    public static void setInstallData(AppData data) {
        installData = data;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        AppData data = installData;
        if (data == null) {
            listener.onError(-1, "无安装参数");
        } else {
            listener.onInstall(data);
        }
    }
}
