package app.util;

import android.util.Log;

/**
 * 日志工具，init(false) 关闭全部输出
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean enabled = true;

    public static void init(boolean showLog) {
        enabled = showLog;
    }

    public static void log(Object msg) {
        d(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        info(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        error(TAG, msg);
    }

    public static void error(String tag, Object msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        error(tag, msg);
    }

    public static void json(String json) {
        d(TAG, json);
    }

    public static void debug(Object msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void debugWithTag(String tag, Object msg) {
        d(tag, msg);
    }

    public static void print(Object msg) {
        d(TAG, msg);
    }

    public static void print(String tag, Object msg) {
        d(tag, msg);
    }

    public static void printWithTag(String tag, Object msg) {
        d(tag, msg);
    }

    public static void printTagged(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logMessage(Object msg) {
        d(TAG, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logTagged(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logWithTitle(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logValue(String tag, Object msg) {
        d(tag, msg);
    }
}
