/*
 * Watermark drawing helpers used by ImageUtils.saveWatermarkedImage. Every public method returns a
 * new bitmap rather than drawing on the one passed in. Overlay positions are computed from the
 * right and bottom edges, using each overlay's size and a margin. extendBottom adds a white band,
 * drawBottomLeft and drawBottomRight place an image, and addTextWatermark places text. The two
 * image placements share drawOverlay, so calls can be chained, each working on the previous
 * result.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

public class WatermarkUtils {


    /**
     * 添加新的Bitmap，并在合适位置绘画cacheBitmap
     *
     * @param bitmap      Bitmap 需要在其中绘制新Bitmap的画布，即底图
     * @param cacheBitmap Bitmap 需要绘制的新Bitmap
     * @param left        int 绘制的x点
     * @param top         int 绘制的y点
     * @return 完成绘制水印后的Bitmap
     */
    private static Bitmap drawOverlay(Bitmap bitmap, Bitmap cacheBitmap, int left, int top) {
        // A null base gives null. The overlay is drawn at (left, top) over a new ARGB_8888 copy of
        // the base, and any part past the edges is clipped.
        Bitmap result = null;
        if (bitmap == null) {
            return null;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            //在这一步创建了新的Bitmap
            result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // 在坐标（left,top）绘制新的Bitmap，但实际上，新的Bitmap是作为水印绘制在上面的
            canvas.drawBitmap(cacheBitmap, left, top, null);
            canvas.save();
            canvas.restore();
        }
        return result;
    }

    /**
     * The new bitmap is offsetHeight pixels taller. It is filled with R.color.white before the
     * original is drawn at the top, so the added band is white. At density 3, a 1080x1080 image
     * with 102dp added becomes 1080x1386.
     */
    public static Bitmap extendBottom(Context context, Bitmap bitmap, int offsetHeight) {
        Bitmap result = null;
        if (bitmap == null) {
            return null;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            result = Bitmap.createBitmap(bitmapWidth, bitmapHeight + offsetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(ContextCompat.getColor(context, R.color.white));
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.save();
            canvas.restore();
        }
        return result;
    }

    /**
     * The y position is the height minus the overlay height minus marginBottom. On that
     * 1386-pixel-tall image, a 105-pixel logo with a 96-pixel margin is placed at y = 1185, inside
     * the white band.
     */
    public static Bitmap drawBottomLeft(Context context, Bitmap bitmap,
                                        Bitmap cacheBitmap, int marginLeft, int marginBottom) {
        // 获取图片高度
        int height = bitmap.getHeight();
        // 水印图片的高
        int cacheHeight = cacheBitmap.getHeight();
        // 绘制bitmap宽度的偏移量
        int widthOffset = marginLeft;
        // 绘制bitmap高度的偏移量，marginBottom是距离边界的距离
        int heightOffset = height - cacheHeight - marginBottom;
        return drawOverlay(bitmap, cacheBitmap, widthOffset, heightOffset);
    }

    /**
     * 在原图的右下角添加新的图片，并指定与边界的距离
     *
     * @param bitmap       原图
     * @param cacheBitmap  新的图片
     * @param marginRight  新的图片在x轴的偏移量
     * @param marginBottom 新的图片在y轴的偏移量
     */
    public static Bitmap drawBottomRight(Context context, Bitmap bitmap,
                                         Bitmap cacheBitmap, int marginRight, int marginBottom) {
        // 获取图片宽度
        int width = bitmap.getWidth();
        // 获取图片高度
        int height = bitmap.getHeight();
        // 水印图片的宽和高
        int cacheWidth = cacheBitmap.getWidth();
        // If the overlay plus its margin is larger than the base, the offsets go negative, and the
        // overlay is drawn partly off the canvas and clipped.
        int cacheHeight = cacheBitmap.getHeight();
        // 绘制bitmap宽度的偏移量，cacheBitmap宽度的实际上已经添加的水印的大小
        int widthOffset = width - cacheWidth - marginRight;
        // 绘制bitmap高度的偏移量，marginBottom是距离边界的距离
        int heightOffset = height - cacheHeight - marginBottom;
        return drawOverlay(bitmap, cacheBitmap, widthOffset, heightOffset);
    }


    /**
     * 在bitmap的可变副本上于(left, top)处绘制文字
     */
    private static Bitmap drawText(Context context, Bitmap bitmap, String text,
                                   Paint paint, Rect bounds, int left, int top) {
        // The copy uses the source's own config, or ARGB_8888 when getConfig reports none. The
        // copy is mutable, so the Canvas can draw on it while the passed bitmap stays unchanged.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // 创建了一张新的Bitmap图片
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        // 往Bitmap上绘制文字
        canvas.drawText(text, left, top, paint);
        return bitmap;
    }

    /**
     * 在原图的右下角绘制文字水印
     */
    public static Bitmap addTextWatermark(Context context, Bitmap bitmap,
                                          String text, int textSize,
                                          int color, int marginRight, int marginBottom) {
        // 获取画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 笔画颜色
        paint.setColor(color);
        // Text size is in pixels, and ImageUtils converts it from sp before the call.
        paint.setTextSize(textSize);
        // 文本的边界
        Rect bounds = new Rect();
        // 获取文本的边界
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 绘制文字的x偏移量
        int widthOffset = bitmap.getWidth() - bounds.width() - marginRight;
        // 绘制bitmap高度的偏移量，marginBottom是距离边界的距离
        int heightOffset = bitmap.getHeight() - marginBottom;
        // 绘制文字
        return drawText(context, bitmap, text, paint, bounds, widthOffset, heightOffset);
    }

}
