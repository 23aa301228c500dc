package app.util;

public class StorageHelper {
    public static <T> T getValue(String key, T defaultValue) {
        // Each method forwards unchanged to Hawk, and the defaults and storage behaviour are decided
        // there.
        return com.orhanobut.hawk.Hawk.get(key, defaultValue);
    }

    public static <T> boolean putValue(String key, T value) {
        return com.orhanobut.hawk.Hawk.put(key, value);
    }

    public static boolean getBoolean(String key) {
        return com.orhanobut.hawk.Hawk.get(key, false);
    }
}
