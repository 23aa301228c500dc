// Stand-in for the ShareTrace SDK (cn.net.shoot.sharetracesdk): install-trace result.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String message);
}
