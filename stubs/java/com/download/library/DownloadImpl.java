// Stand-in for the Downloader library (com.download.library, Justson): entry point; keeps the running downloads by url.
package com.download.library;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    final Map<String, ResourceRequest.Task> tasks = new ConcurrentHashMap<>();

    private DownloadImpl() {
    }

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(this, context);
    }

    /** Stops the download of this url; false when none runs. */
    public boolean cancel(String url) {
        ResourceRequest.Task task = url == null ? null : tasks.get(url);
        if (task == null) {
            return false;
        }
        task.cancel();
        return true;
    }

    public boolean exist(String url) {
        return url != null && tasks.containsKey(url);
    }
}
