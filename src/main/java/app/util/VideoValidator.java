/*
 * Reads a local video's metadata with one shared MediaMetadataRetriever and checks it against
 * upload limits: a length of at most 60 seconds, and a size of at most 100 MB. Both checks store
 * the width and height in the static videoWidth and videoHeight fields as a side effect, so those
 * hold the dimensions of the last video checked. Both checks also log the path, size and duration.
 */
package app.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;


import app.cache.CacheUtils;

import java.io.File;

public class VideoValidator {
    /**
     * Each field keeps its previous value when the metadata lacks that dimension.
     */
    public static int videoWidth;
    public static int videoHeight;
    /**
     * Created on the first call and reused afterwards; each call points it at the new path with
     * setDataSource.
     */
    private static MediaMetadataRetriever retriever;

    /**
     * 验证视频时长，超过一分钟返回false
     *
     * @param path 视频路径
     * @return 时长是否有效
     */
    public static boolean validateDuration(String path) {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }
        retriever.setDataSource(path);
        String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (!TextUtils.isEmpty(widthStr)) {
            videoWidth = Integer.parseInt(widthStr);
        }
        if (!TextUtils.isEmpty(heightStr)) {
            videoHeight = Integer.parseInt(heightStr);
        }
        // Integer division truncates milliseconds to seconds, so a 60.9 s clip gives 60 and
        // passes, while a 61.0 s clip gives 61 and fails with a message.
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;

        LogUtils.log(path);
        LogUtils.log(CacheUtils.formatFileSize(new File(path)));
        LogUtils.log(duration);

        if (duration > 60) {
            AppUtils.showMessage("请上传60秒以内的视频");
            return false;
        } else {
            return true;
        }
    }

    /*
     * 判断视频是否符合上传标准
     * @return true:可以上传，false:大小超过100mb
     *
     * */
    public static boolean isSizeAllowed(String path) {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }
        retriever.setDataSource(path);
        String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (!TextUtils.isEmpty(widthStr)) {
            videoWidth = Integer.parseInt(widthStr);
        }
        if (!TextUtils.isEmpty(heightStr)) {
            videoHeight = Integer.parseInt(heightStr);
        }
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;

        LogUtils.log(path);
        LogUtils.log(CacheUtils.formatFileSize(new File(path)));
        LogUtils.log(duration);

        double size = CacheUtils.getFileSize(new File(path));
        // The limit is 100 * 1024 * 1024 = 104857600, which fits in an int; a size exactly equal
        // to it still passes.
        if (size > 100 * 1024 * 1024) {
            return false;
        }
        return true;
    }
}
