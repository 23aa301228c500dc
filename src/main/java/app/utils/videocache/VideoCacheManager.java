package app.utils.videocache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

public class VideoCacheManager {
    private static HttpProxyCacheServer proxyServer;

    /**
     * Deletes the cached videos; true when all went. Creates the proxy first if needed, so
     * proxyServer is non-null below.
     */
    public static boolean isCacheAvailable(Context context) {
        getProxy(context);
        return StorageUtils.deleteFiles(proxyServer.getCacheRoot());
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The first context passed builds the shared proxy. Later contexts are ignored.
        return proxyServer == null ? (proxyServer = createProxy(context)) : proxyServer;
    }

    /**
     * 512 * 1024 * 1024 = 536870912 bytes.
     */
    private static HttpProxyCacheServer createProxy(Context context) {
        //设置缓存空间，512M
        return new HttpProxyCacheServer.Builder(context).maxCacheSize(512 * 1024 * 1024).build();
    }
}
