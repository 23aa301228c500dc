/*
 * Builds app file paths under one storage root and deletes single files. The root is the app's
 * external files directory when external storage is mounted, otherwise the internal cache
 * directory. It is created if missing and, below Android N, marked with a .nomedia file. Each
 * static path field calls getStorageRoot once at class load, so these paths are fixed at that
 * moment.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.qualator.app.app.base.BaseApp;

import java.io.File;
import java.io.IOException;

public class StoragePaths {

    /**
     * Each path ends with a slash so callers can append file names; these subdirectories are not
     * created here, only the root is.
     */
    public static final String crashDir = getStorageRoot() + "/qualator/crash/";
    public static final String videoDir = getStorageRoot() + "/video/";
    public static final String downloadDir = getStorageRoot() + "/qualator/downloads/";
    public static final String cacheDir = getStorageRoot() + "/qualator/cache/";
    public static final String imageDir = getStorageRoot() + "/images/";

    public static boolean deleteFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url);
            // Directories, missing paths and empty strings all return false without deleting
            // anything.
            if (file.isFile() && file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    public static Context getContext() {
        return BaseApp.getAppContext();
    }

    public static String getStorageRoot() {
        String getStorageRoot = Environment.getExternalStorageState().equals("mounted") ?
                BaseApp.getAppContext().getExternalFilesDir("mounted") + ""
                : getContext().getCacheDir() + "";

        // The returned root string is used even if mkdirs fails, since its result is ignored.
        final File file = new File(getStorageRoot);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        // Avoid the gallery scanning these image files.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String noMediaPath = getStorageRoot + "/.nomedia";
            File noMediaFile = new File(noMediaPath);

            if (!noMediaFile.exists()) {
                try {
                    noMediaFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return getStorageRoot;
    }
}
