/*
 * Initializes Hawk with a Storage backed by a private SharedPreferences file, so each value Hawk
 * stores is kept as a string under its key.
 */
package cn.qualator.app.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.Storage;

public class StorageConfig {

    public static void initStorage(Context context) {
        Hawk.init(context)
                .setStorage(new SharedPrefsStorage(context, "hwexProd"))
                .build();
    }

    //简单的SharePref存储实现
    private static class SharedPrefsStorage implements Storage {
        Context context;
        SharedPreferences prefs;
        String prefsName;

        public SharedPrefsStorage(Context context, String prefsName) {
            this.context = context;
            this.prefsName = prefsName;
            // MODE_PRIVATE limits the file to this app. The preferences object is fetched once and
            // reused by every operation.
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }


        private SharedPreferences.Editor editor() {
            return prefs.edit();
        }

        @Override
        public <T> T get(String key) {
            // Returns null for a missing key. The cast to T is unchecked and erased, so a
            // non-String T fails only where the caller uses the value.
            return (T) prefs.getString(key, null);
        }

        @Override
        public <T> boolean put(String key, T value) {
            if (value != null) {
                // Values become strings via toString, and commit writes synchronously and returns
                // whether it succeeded. A null value is not stored and yields false.
                return editor().putString(key, value.toString()).commit();
            }
            return false;
        }

        @Override
        public boolean delete(String key) {
            return editor().remove(key).commit();
        }

        @Override
        public boolean deleteAll() {
            return editor().clear().commit();
        }

        @Override
        public long count() {
            return prefs.getAll().size();
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }
    }
}
