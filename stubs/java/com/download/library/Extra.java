// Stand-in for the Downloader library (com.download.library, Justson): what a listener is told about a download.
package com.download.library;

import java.io.File;

public class Extra {
    protected String url;
    protected File file;
    protected long totalsLength;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public long getTotalsLength() {
        return totalsLength;
    }
}
