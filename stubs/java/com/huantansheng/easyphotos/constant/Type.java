// Stand-in for EasyPhotos 3.0 (com.huantansheng.easyphotos, not served here): the members this app calls.
package com.huantansheng.easyphotos.constant;

/** Media kinds for AlbumBuilder.filter. */
public class Type {

    public static String image() {
        return "image";
    }

    public static String video() {
        return "video";
    }
}
