// Stand-in for EasyPhotos 3.0 (com.huantansheng.easyphotos, not served here): the members this app calls.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

import java.io.Serializable;

/** One picked image or video. type is its mime type ("image/jpeg", "video/mp4"). */
public class Photo implements Serializable {

    public String name;
    public String filePath;
    public transient Uri uri;
    public long time;
    public int width;
    public int height;
    public long size;
    public long duration;
    public String type;

    public Photo(String name, String filePath, Uri uri, long time, int width, int height, long size, long duration, String type) {
        this.name = name;
        this.filePath = filePath;
        this.uri = uri;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    /** The file path, or the content uri when there is no path. */
    public String getAvailablePath() {
        return filePath != null ? filePath : (uri == null ? null : uri.toString());
    }
}
