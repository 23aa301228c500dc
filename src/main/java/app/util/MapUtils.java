package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.qualator.app.app.base.BaseApp;

/**
 * 调起第三方地图导航（高德、腾讯、百度），坐标为高德/腾讯使用的 GCJ-02
 */
public class MapUtils {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";
    private static final String BAIDU = "com.baidu.BaiduMap";

    public static boolean isAmapInstalled() {
        return AppInstallChecker.isInstalled(BaseApp.getAppContext(), AMAP);
    }

    public static boolean isTencentInstalled() {
        return AppInstallChecker.isInstalled(BaseApp.getAppContext(), TENCENT);
    }

    public static boolean isBaiduInstalled() {
        return AppInstallChecker.isInstalled(BaseApp.getAppContext(), BAIDU);
    }

    public static void openAmap(Activity activity, double latitude, double longitude) {
        open(activity, AMAP, "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0");
    }

    public static void openTencent(Activity activity, double latitude, double longitude) {
        open(activity, TENCENT, "qqmap://map/routeplan?type=drive&tocoord=" + latitude + "," + longitude);
    }

    public static void openBaidu(Activity activity, double latitude, double longitude) {
        open(activity, BAIDU, "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:目的地&coord_type=gcj02&mode=driving");
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
