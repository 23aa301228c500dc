// Stand-in for the ms Banner (com.ms.banner, not served here): the members this app calls.
package com.ms.banner;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler for delayed tasks. */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
