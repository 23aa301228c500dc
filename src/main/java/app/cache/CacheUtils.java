/*
 * Measures app cache directories by summing file lengths recursively, formats the total as a B,
 * KB, MB or GB string, and empties those directories. Both the total and the clearing cover the
 * internal cache directory and, only while external storage is mounted, the external one.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件/目录大小
 */
public class CacheUtils {

    /**
     * 文件或目录（递归）的字节数
     */
    public static long getFileSize(File file) {
        // A null or missing path counts as zero, so a null external cache directory adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be listed, and it then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 大小格式化，如 1.5MB
     */
    public static String formatFileSize(File file) {
        return formatSize(getFileSize(file));
    }

    /**
     * The unit is set by the first threshold the size stays under, with up to two decimals and
     * trailing zeros dropped: 5 gives 5B, 1536 gives 1.5KB and 2048 gives 2KB.
     */
    private static String formatSize(double size) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (size < 1024) {
            return format.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024 * 1024)) + "MB";
        }
        return format.format(size / (1024 * 1024 * 1024)) + "GB";
    }

    /**
     * 应用缓存（内部与外部缓存目录）的总大小，已格式化
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFileSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清空内部与外部缓存目录
     */
    public static void clearAllCache(Context context) {
        cleanDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cleanDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部文件与子目录，目录本身保留
     */
    public static void cleanDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subdirectories are emptied first because File.delete only removes a directory
                // that is already empty.
                if (child.isDirectory()) {
                    cleanDir(child);
                }
                child.delete();
            }
        }
    }
}
