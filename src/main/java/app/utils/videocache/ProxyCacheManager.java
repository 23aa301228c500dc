package app.utils.videocache;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Reads ahead the start of the feed's videos through the cache proxy, so that a swipe starts
 * playing at once. Tasks are keyed by url and remember their page.
 */
public class ProxyCacheManager {
    /** 每个视频预加载的字节数 */
    private static final int PRELOAD_LENGTH = 512 * 1024;

    private static ProxyCacheManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer proxy;
    /** False while the pager is dragged or settling. */
    private boolean preloading = true;

    private ProxyCacheManager(Context context) {
        proxy = VideoCacheManager.getProxy(context.getApplicationContext());
    }

    public static synchronized ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager(context);
        }
        return instance;
    }

    public synchronized void preload(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        tasks.put(url, task);
        if (preloading) {
            task.start();
        }
    }

    public synchronized void stopPreload(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    /** Stops the tasks ahead in the scroll direction: below position going back, above it going on. */
    public synchronized void pausePreload(int position, boolean reversed) {
        preloading = false;
        for (PreloadTask task : tasks.values()) {
            if (reversed ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /** Restarts the tasks ahead of position in the scroll direction. */
    public synchronized void startPreload(int position, boolean reversed) {
        preloading = true;
        for (PreloadTask task : tasks.values()) {
            if (reversed ? task.position < position : task.position > position) {
                task.start();
            }
        }
    }

    public synchronized void clearPreloadTasks() {
        List<PreloadTask> all = new ArrayList<>(tasks.values());
        tasks.clear();
        for (PreloadTask task : all) {
            task.cancel();
        }
    }

    public String getPlayUrl(String url) {
        PreloadTask task;
        synchronized (this) {
            task = tasks.get(url);
        }
        if (task != null) {
            task.cancel();
        }
        return proxy.getProxyUrl(url);
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        private Future<?> future;
        private volatile boolean canceled;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (proxy.isCached(url) || (future != null && !future.isDone())) {
                return;
            }
            canceled = false;
            future = executor.submit(this);
        }

        void cancel() {
            canceled = true;
            if (future != null) {
                future.cancel(true);
            }
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int read = 0;
                int n;
                while (!canceled && read < PRELOAD_LENGTH && (n = in.read(buffer)) != -1) {
                    read += n;
                }
                in.close();
            } catch (Exception ignored) {
                // 预加载失败时播放时再加载
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
