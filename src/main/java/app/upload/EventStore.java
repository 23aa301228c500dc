/*
 * Keeps one string of pending events in a private preferences file. save replaces whatever was
 * stored, and load returns an empty string when nothing has been saved.
 */
package app.upload;

import android.content.Context;

/**
 * 未上传成功的事件（已加密的文本）暂存在 SharedPreferences，下次上传时取出
 */
public class EventStore {
    private static final String PREFS = "event_store";
    private static final String KEY = "events";

    public static void save(Context context, String events) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, events).apply();
    }

    public static String load(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
