package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.qualator.app.app.base.BaseApp;

/**
 * The release channel number (sent as the channelId header): the manifest's "channelId"
 * meta-data, 0 when there is none.
 */
public class ChannelIdUtils {

    public static int getChannelId() {
        try {
            ApplicationInfo info = BaseApp.getAppContext().getPackageManager()
                    .getApplicationInfo(BaseApp.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("channelId", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
