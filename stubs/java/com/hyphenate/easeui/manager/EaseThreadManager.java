// Stand-in for the Easemob UI kit (com.hyphenate.easeui): IO and main-thread runners.
package com.hyphenate.easeui.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EaseThreadManager {
    private static final EaseThreadManager INSTANCE = new EaseThreadManager();
    private final ExecutorService io = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EaseThreadManager getInstance() {
        return INSTANCE;
    }

    public void runOnIOThread(Runnable runnable) {
        io.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        main.post(runnable);
    }
}
