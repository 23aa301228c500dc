/*
 * Bitmap helpers for thumbnails, downloads, watermarked saves, gallery picks, group-avatar grids
 * and a cheap blur. saveWatermarkedImage chains the others: openUrlStream and downloadBitmap fetch
 * the image on an AsyncTask background thread, and onPostExecute then builds the watermark with
 * QrCodeGenerator and WatermarkUtils and writes the result through BitmapSaver. merge and blur do
 * their own pixel work with a Canvas and an int array, and blur relies on boxBlur and index.
 */
package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ImageUtils {
    /**
     * needRecycle also decides scaling. When it is true, the longer side is scaled to 150 and the
     * aspect ratio is kept, so 600x300 becomes 150x75. In either case the finally block recycles
     * both the input and the result, so the caller must not use bmp afterwards. When no scaling
     * happens the two are the same object, and the isRecycled check keeps it from being recycled
     * twice.
     */
    public static byte[] compressBitmap(Bitmap bmp, boolean needRecycle) {
        Bitmap resultBmp = bmp;
        int size = 150;
        if (needRecycle) {
            int oldWidth = bmp.getWidth();
            int oldHeight = bmp.getHeight();
            if (oldWidth > oldHeight) {
                oldHeight = size * oldHeight / oldWidth;
                oldWidth = size;
            } else {
                oldWidth = size * oldWidth / oldHeight;
                oldHeight = size;
            }
            resultBmp = Bitmap.createScaledBitmap(bmp, oldWidth, oldHeight, true);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resultBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            if (!resultBmp.isRecycled()) {
                resultBmp.recycle();
            }
        }
        return result;
    }


    /**
     * Blocks on the network, so it must not run on the main thread. It returns null when
     * openUrlStream yields no stream, and it returns null after logging an I/O error.
     */
    public static Bitmap downloadBitmap(String url) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;

        Bitmap bitmap = null;
        try {

            InputStream in = openUrlStream(url);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }


        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("downloadImage" + e.toString());
        }

        return bitmap;

    }


    public static void saveWatermarkedImage(final Context context, final String imageUrl,
                                            final String qrImageUrl, final String name,
                                            final int watermarkType) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                System.out.println(("doInBackground"));
                return downloadBitmap(imageUrl);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                Bitmap resultBitmap = null;
                if (bitmap != null) {
                    // The steps must run in this order. The band is added first, so the logo and
                    // QR offsets, which are measured from the new bottom edge, land inside the
                    // white band.
                    if (watermarkType == 1) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_water_mask_2);
                        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap(qrImageUrl, AppUtils.dpToPx(context, 56.0f));
                        if (logoBitmap != null) {
                            Bitmap mask = Bitmap.createScaledBitmap(logoBitmap, AppUtils.dpToPx(context, 128.0f), AppUtils.dpToPx(context, 35.0f), true);
                            logoBitmap.recycle();
                            bitmap = WatermarkUtils.extendBottom(context, bitmap, AppUtils.dpToPx(context, 102.0f));
                            bitmap = WatermarkUtils.drawBottomLeft(context, bitmap, mask, AppUtils.dpToPx(context, 30.0f), AppUtils.dpToPx(context, 32.0f));
                            resultBitmap = WatermarkUtils.drawBottomRight(context, bitmap, qrBitmap, AppUtils.dpToPx(context, 36.0f), AppUtils.dpToPx(context, 23.0f));
                        }
                    } else if (watermarkType == 2) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_water_mask);
                        if (logoBitmap != null) {
                            Bitmap mask = Bitmap.createScaledBitmap(logoBitmap, AppUtils.dpToPx(context, 80.0f), AppUtils.dpToPx(context, 24.0f), true);
                            logoBitmap.recycle();
                            // The logo sits 30dp above the bottom and the text baseline sits 15dp
                            // above it, so the text appears under the logo, right-aligned with a
                            // 16dp margin.
                            Bitmap result = WatermarkUtils.drawBottomRight(context, bitmap, mask, AppUtils.dpToPx(context, 16.0f), AppUtils.dpToPx(context, 30.0f));
                            resultBitmap = WatermarkUtils.addTextWatermark(context, result, "@" + name, AppUtils.spToPx(context, 14.0f), ContextCompat.getColor(context, R.color.color_ff_69), AppUtils.dpToPx(context, 16.0f), AppUtils.dpToPx(context, 15.0f));
                        }
                    }
                    if (resultBitmap != null) {
                        try {
                            boolean isSaved = BitmapSaver.saveBitmap(context, resultBitmap);
                            if (isSaved)
                                AppUtils.showToast("保存成功");
                            else
                                AppUtils.showToast("保存失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.showToast("保存失败");
                        }
                    } else {
                        AppUtils.showToast("保存失败");
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * A malformed URL or a failure to open the connection throws IOException to the caller.
     * Failures after that point are caught and give null, including a connection that is not HTTP
     * or HTTPS, where the cast fails. Only status 200 returns a stream, and closing it is the
     * caller's job.
     */
    public static InputStream openUrlStream(String url) throws IOException {
        InputStream in = null;
        // 开启连接
        URL url1 = new URL(url);
        URLConnection urlConnection = url1.openConnection();
        try {
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("GET");
            connection.connect();
            int statusCode = connection.getResponseCode();
            if (statusCode == 200) {
                in = connection.getInputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("downloadImage" + e.toString());
        }
        return in;
    }

    /**
     * 相册选图返回的 Intent -> 图片文件路径，取不到时返回 null
     */
    public static String resolve(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            // Gives null when the query returns no cursor or no rows, and the try-with-resources
            // block closes the cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pixel gap around and between the cells of the merge grid.
     */
    private static final int MERGE_GAP = 2;

    /**
     * 群头像拼图：最多九张图排成宫格
     */
    public static Bitmap merge(List<Bitmap> images, int width, int height) {
        // The background is filled first, so cells with no image and empty space in a short last
        // row keep the grey color.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.parseColor("#DDDDDD"));
        int count = images == null ? 0 : Math.min(images.size(), 9);
        if (count == 0) {
            return result;
        }
        // Layout for count 5 on a 100x100 canvas: 3 columns and 2 rows. The cell size is
        // min((100-8)/3, (100-6)/2), which is 30. The top offset is (100-60-2)/2 = 19. Row 0
        // starts at x = (100-90-4)/2 = 3, and the two images of row 1 start at x = 19.
        int columns = count == 1 ? 1 : (count <= 4 ? 2 : 3);
        int rows = (count + columns - 1) / columns;
        int cell = Math.min((width - MERGE_GAP * (columns + 1)) / columns, (height - MERGE_GAP * (rows + 1)) / rows);
        int top = (height - rows * cell - (rows - 1) * MERGE_GAP) / 2;
        for (int row = 0; row < rows; row++) {
            // 末行不满时居中
            int inRow = Math.min(columns, count - row * columns);
            int left = (width - inRow * cell - (inRow - 1) * MERGE_GAP) / 2;
            for (int col = 0; col < inRow; col++) {
                Bitmap image = images.get(row * columns + col);
                if (image == null) {
                    continue;
                }
                int x = left + col * (cell + MERGE_GAP);
                int y = top + row * (cell + MERGE_GAP);
                // A null source rect draws the whole image scaled into the square cell, so images
                // that are not square get stretched.
                canvas.drawBitmap(image, null, new Rect(x, y, x + cell, y + cell), null);
            }
        }
        return result;
    }

    /**
     * 毛玻璃效果：缩小到 1/4 后做三遍横竖方框模糊（近似高斯），显示时由 ImageView 放大
     */
    public static Bitmap blur(Context context, Bitmap source) {
        // Works on a quarter-size copy, so the cost falls by about 16 times. Math.max keeps
        // dimensions at least 1, for example with sources narrower than 4 pixels. copy gives a new
        // mutable ARGB_8888 bitmap, and source is not modified.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        int radius = 6;
        // Each pass blurs the rows from pixels into buffer, then the columns from buffer back into
        // pixels, so pixels holds the result after every pass. Three box passes with radius 6 (a
        // 13-pixel window) approximate a Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一维方框模糊：horizontal 为 true 时按行，否则按列；边缘像素重复
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        // Keeps a running sum per channel over the window and slides it one pixel per output. The
        // first window sums positions -radius to radius, with indices clamped to [0, length-1], so
        // the edge pixel counts several times. Each step then subtracts the pixel at pos-radius
        // and adds the one at pos+radius+1, both clamped. Alpha uses >>> so that opaque colors,
        // whose int value is negative, do not bring sign bits into the sum.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = in[index(line, Math.min(Math.max(k, 0), length - 1), width, horizontal)];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int pos = 0; pos < length; pos++) {
                // Integer division truncates each channel average. The largest sum is 13 x 255, so
                // nothing overflows.
                out[index(line, pos, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int removed = in[index(line, Math.max(pos - radius, 0), width, horizontal)];
                int added = in[index(line, Math.min(pos + radius + 1, length - 1), width, horizontal)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        return horizontal ? line * width + pos : pos * width + line;
    }
}
