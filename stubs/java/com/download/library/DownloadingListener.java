// Stand-in for the Downloader library (com.download.library, Justson): progress of a download.
package com.download.library;

public interface DownloadingListener {
    void onProgress(String url, long downloaded, long length, long usedTime);
}
