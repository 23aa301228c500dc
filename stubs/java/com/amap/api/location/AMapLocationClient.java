// Stand-in for the AMap location SDK (com.amap.api.location): reports no location unless a test has set one.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/** No positioning service here: a request reports the missing permission, or "no location" unless a test has set the fix. */
public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;
    private static volatile AMapLocation testLocation;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    /** The SDK refuses to start before the user has seen and agreed to the privacy terms. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("隐私合规校验未通过");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Test hook (no such call in the SDK): the fix the next requests report; null means none. */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        handler.post(this::report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        listener.onLocationChanged(currentLocation());
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(this::report, Math.max(1000, option.getInterval()));
        }
    }

    private AMapLocation currentLocation() {
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        AMapLocation location = new AMapLocation("lbs");
        // Apart from a test fix, codes 12 and 13 are the only results here; the SDK also reports
        // failures such as network errors, which never appear in this stub.
        if (!permitted) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
            return location;
        }
        AMapLocation fix = testLocation;
        if (fix == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("定位失败，未获得WIFI列表和基站信息，且GPS当前不可用");
            return location;
        }
        AMapLocation copy = new AMapLocation(fix.getProvider());
        copy.set(fix);
        copy.setErrorCode(fix.getErrorCode());
        copy.setErrorInfo(fix.getErrorInfo());
        if (option.isNeedAddress()) {
            copy.setProvince(fix.getProvince());
            copy.setCity(fix.getCity());
            copy.setDistrict(fix.getDistrict());
            copy.setAddress(fix.getAddress());
        }
        return copy;
    }
}
