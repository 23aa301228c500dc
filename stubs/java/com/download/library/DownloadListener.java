// Stand-in for the Downloader library (com.download.library, Justson): start and end of a download.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** true when the listener has handled the result itself (no auto-open then). */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
