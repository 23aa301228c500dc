// Stand-in for the Downloader library (com.download.library, Justson): one download request, fetched over HTTP.
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** enqueue() fetches the url into the target folder on a background thread; start, progress and result come on the main thread. */
public class ResourceRequest {
    private final DownloadImpl owner;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private File targetDir;
    private String authority;
    private boolean uniquePath = true;
    private boolean enableIndicator;
    private int retry = 3;
    private boolean autoOpen;
    private int icon;

    ResourceRequest(DownloadImpl owner, Context context) {
        this.owner = owner;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ResourceRequest url(String url) {
        this.url = url;
        return this;
    }

    public ResourceRequest target(File dir, String authority) {
        this.targetDir = dir;
        this.authority = authority;
        return this;
    }

    public ResourceRequest setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    /** Progress in the notification bar; the stand-in posts none. */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        this.retry = Math.max(0, Math.min(5, retry));
        return this;
    }

    /** Opens the file once it is complete, without checking an MD5. */
    public ResourceRequest autoOpenIgnoreMD5() {
        this.autoOpen = true;
        return this;
    }

    /**
     * The icon is stored but never read, since this stub posts no notification; the library uses
     * it as the icon of its download notification.
     */
    public ResourceRequest setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public void enqueue(DownloadListener listener) {
        if (TextUtils.isEmpty(url) || owner.exist(url)) {
            return;
        }
        Task task = new Task(listener);
        owner.tasks.put(url, task);
        new Thread(task, "Downloader-" + url.hashCode()).start();
    }

    final class Task implements Runnable {
        private final DownloadListener listener;
        private final Extra extra = new Extra();
        private volatile boolean cancelled;

        Task(DownloadListener listener) {
            this.listener = listener;
            extra.url = url;
            extra.file = new File(targetDir != null ? targetDir : new File(context.getExternalCacheDir(), "download"),
                    URLUtil.guessFileName(url, null, null));
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            long begin = SystemClock.elapsedRealtime();
            Throwable error = null;
            for (int attempt = 0; attempt <= retry; attempt++) {
                try {
                    download(begin);
                    error = null;
                    break;
                } catch (IOException e) {
                    error = e;
                    if (cancelled) {
                        break;
                    }
                }
            }
            owner.tasks.remove(url);
            final Throwable result = error;
            main.post(() -> finish(result));
        }

        private void download(long begin) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            final String userAgent = System.getProperty("http.agent");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("下载失败，响应码：" + code);
                }
                String disposition = connection.getHeaderField("Content-Disposition");
                String mimetype = connection.getContentType();
                long length = connection.getContentLengthLong();
                File file = targetFile(URLUtil.guessFileName(url, disposition, mimetype));
                extra.file = file;
                extra.totalsLength = length;
                main.post(() -> listener.onStart(url, userAgent, disposition, mimetype, length, extra));
                // Each attempt writes the file again from its first byte, so a retry starts over;
                // the library can resume an interrupted download with a range request, which this
                // stub never sends.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long loaded = 0;
                    long lastReport = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("下载已取消");
                        }
                        out.write(buffer, 0, n);
                        loaded += n;
                        long now = SystemClock.elapsedRealtime();
                        if (listener instanceof DownloadingListener && (now - lastReport >= 200 || loaded == length)) {
                            lastReport = now;
                            final long done = loaded;
                            final long used = now - begin;
                            main.post(() -> ((DownloadingListener) listener).onProgress(url, done, length, used));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        }

        private File targetFile(String name) {
            File dir = targetDir != null ? targetDir : new File(context.getExternalCacheDir(), "download");
            dir.mkdirs();
            File file = new File(dir, name);
            if (uniquePath) {
                for (int i = 1; file.exists(); i++) {
                    file = new File(dir, "(" + i + ")" + name);
                }
            }
            return file;
        }

        private void finish(Throwable error) {
            Uri path = extra.file == null ? null : Uri.fromFile(extra.file);
            boolean handled = listener.onResult(error, path, url, extra);
            if (error == null && autoOpen && !handled && extra.file != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Runtime.getInstance().setDataAndType(context, intent, Runtime.getInstance().getMIMEType(extra.file), extra.file, false, authority);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
