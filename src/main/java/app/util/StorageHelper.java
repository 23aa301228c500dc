package app.util;

public class StorageHelper {
    public static <T> T getValue(String key, T defaultValue) {
        // Each method forwards unchanged to g, and the defaults and storage behaviour are decided
        // there.
        return d.m.a.g.c(key, defaultValue);
    }

    public static <T> boolean putValue(String key, T value) {
        return d.m.a.g.e(key, value);
    }

    public static boolean getBoolean(String key) {
        return d.m.a.g.b(key);
    }
}
