// Stand-in for EasyPhotos' camera module (com.huantansheng.cameralibrary, not served here): the members this app calls.
package com.huantansheng.cameralibrary.util;

import android.util.Log;

/** Debug log lines. */
public class LogUtil {

    public static void i(String msg) {
        Log.i("CJT", msg);
    }
}
