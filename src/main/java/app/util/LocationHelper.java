/*
 * Wraps a single-shot location client built from the app context. The constructor creates and
 * configures the client, setCallback registers where results go, start requests a location, and
 * destroy releases the client, after which start does nothing. Results reach the callback through
 * the fixed listener field.
 */
package app.util;

import cn.qualator.app.app.base.BaseApp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    private AMapLocationClient client = null;
    private AMapLocationClientOption option = null;
    private LocationCallback callback;

    private AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The callback is not null-checked, so setCallback must run before start, or a
            // delivered location throws NullPointerException.
            callback.onLocationChanged(aMapLocation);
        }
    };

    public interface LocationCallback {
        public void onLocationChanged(AMapLocation aMapLocation);
    }

    private AMapLocationClientOption createOption() {
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        option.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        option.setHttpTimeOut(30000);//可选，设置网络请求超时时间。在仅设备模式下无效
        option.setInterval(2000);//可选，设置定位间隔
        option.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // Single-shot mode: each start call asks for one location result.
        option.setOnceLocation(true);//可选，设置是否单次定位
        option.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        option.setSensorEnable(false);//可选，设置是否使用传感器
        option.setWifiScan(true); //可选，设置是否开启wifi扫描。如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        option.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return option;
    }

    /**
     * 初始化定位
     *
     */
    private void initClient() {
        try {
            //初始化定位
            AMapLocationClient.updatePrivacyAgree(BaseApp.getAppContext(), true);
            AMapLocationClient.updatePrivacyShow(BaseApp.getAppContext(), true, true);
            client = new AMapLocationClient(BaseApp.getAppContext());
            if (null != client) {
                option = createOption();
                //设置定位参数
                client.setLocationOption(option);
                // 设置定位监听
                client.setLocationListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocationHelper() {
        initClient();
    }

    /**
     * 销毁定位
     *
     */
    public void destroy() {
        if (null != client) {
            client.onDestroy();
            client = null;
            option = null;
        }
    }

    public void setCallback(LocationCallback callback) {
        // A null callback is ignored, so an existing callback cannot be cleared this way.
        if (null != callback) {
            this.callback = callback;
        }
    }

    public void start() {
        if (null != client) {
            // The stored option is reapplied on every start.
            client.setLocationOption(option);
            // 启动定位
            client.startLocation();
        }
    }

}
