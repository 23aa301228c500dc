// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou; not served here): the members this app calls.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.graphics.BitmapFactory;

import cc.shinichi.library.util.display.ScreenUtils;

/** Sizes of a local image file against the screen, to pick the viewer's zoom limits. */
public class ImageUtil {

    private static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Taller than three widths. */
    public static boolean isLongImage(Context context, String path) {
        int[] s = size(path);
        return s[0] > 0 && s[1] > s[0] * 3;
    }

    /** Wider than three heights. */
    public static boolean isWideImage(Context context, String path) {
        int[] s = size(path);
        return s[1] > 0 && s[0] > s[1] * 3;
    }

    /** Narrower than a third of the screen. */
    public static boolean isSmallImage(Context context, String path) {
        int[] s = size(path);
        return s[0] > 0 && s[0] < ScreenUtils.getScreenWidth(context) / 3;
    }

    /** Shown at its own size at first. */
    public static float getSmallImageMinScale(Context context, String path) {
        return 1f;
    }

    /** Zooms a small image up to the screen's width. */
    public static float getSmallImageMaxScale(Context context, String path) {
        int[] s = size(path);
        return s[0] == 0 ? 1f : Math.max(1f, ScreenUtils.getScreenWidth(context) / (float) s[0]);
    }

    /** Starts a long image at the screen's width. */
    public static float getLongImageMinScale(Context context, String path) {
        return getLongImageMaxScale(context, path);
    }

    /** Zooms a long image to the screen's width. */
    public static float getLongImageMaxScale(Context context, String path) {
        int[] s = size(path);
        return s[0] == 0 ? 1f : ScreenUtils.getScreenWidth(context) / (float) s[0];
    }

    /** Fits the image's height to the screen's. */
    public static float getWideImageMinScale(Context context, String path) {
        int[] s = size(path);
        return s[1] == 0 ? 1f : ScreenUtils.getScreenHeight(context) / (float) s[1];
    }

    public static float getWideImageMaxScale(Context context, String path) {
        return getWideImageMinScale(context, path) * 2f;
    }

    /** Double tap fills the screen's height with a wide image. */
    public static float getWideImageDoubleScale(Context context, String path) {
        return getWideImageMinScale(context, path);
    }

    /** A BMP file, by its path or its mime type. */
    public static boolean isBmpImageWithMime(String path, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return (path != null && path.toLowerCase().endsWith(".bmp")) || "image/bmp".equalsIgnoreCase(options.outMimeType);
    }
}
