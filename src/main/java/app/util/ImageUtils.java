package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {
    /**
     * needRecycle controls scaling. When true, the longest side is scaled to 150 px, so 600x400
     * becomes 150x100. The input and the result are both recycled before returning, so the caller
     * must not use bmp afterwards.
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
            // When no scaling happens resultBmp is bmp, and the isRecycled checks keep it from
            // being recycled twice.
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
     * Returns null on a non-200 response, on a failed connection or on data that cannot be
     * decoded. inSampleSize 1 keeps full resolution.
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
                // Only the download runs off the main thread. Decoding the logo and drawing the
                // watermark happen in onPostExecute on the main thread.
                Bitmap bitmap = downloadBitmap(imageUrl);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                Bitmap resultBitmap = null;
                // If the download fails, no toast is shown at all.
                if (bitmap != null) {
                    if (watermarkType == 1) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_water_mask_2);
                        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap(qrImageUrl, AppUtils.dpToPx(context, 56.0f));
                        if (logoBitmap != null) {
                            Bitmap mask = Bitmap.createScaledBitmap(logoBitmap, AppUtils.dpToPx(context, 128.0f), AppUtils.dpToPx(context, 35.0f), true);
                            logoBitmap.recycle();
                            // Type 1 adds a white strip 102dp high and then places the 56dp QR
                            // code and the logo inside that strip.
                            bitmap = WatermarkUtils.extendBottom(context, bitmap, AppUtils.dpToPx(context, 102.0f));
                            bitmap = WatermarkUtils.drawBottomLeft(context, bitmap, mask, AppUtils.dpToPx(context, 30.0f), AppUtils.dpToPx(context, 32.0f));
                            resultBitmap = WatermarkUtils.drawBottomRight(context, bitmap, qrBitmap, AppUtils.dpToPx(context, 36.0f), AppUtils.dpToPx(context, 23.0f));
                        }
                    } else if (watermarkType == 2) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_water_mask);
                        if (logoBitmap != null) {
                            Bitmap mask = Bitmap.createScaledBitmap(logoBitmap, AppUtils.dpToPx(context, 80.0f), AppUtils.dpToPx(context, 24.0f), true);
                            logoBitmap.recycle();
                            Bitmap result = WatermarkUtils.drawBottomRight(context, bitmap, mask, AppUtils.dpToPx(context, 16.0f), AppUtils.dpToPx(context, 30.0f));
                            // The text baseline sits 15dp above the bottom, below the logo, whose
                            // bottom edge is 30dp above the bottom.
                            resultBitmap = WatermarkUtils.addTextWatermark(context, result, "@" + name, AppUtils.spToPx(context, 14.0f), ContextCompat.getColor(context, R.color.color_ff_69), AppUtils.dpToPx(context, 16.0f), AppUtils.dpToPx(context, 15.0f));
                        }
                    }
                    // Stays null for any watermarkType other than 1 or 2, or when the logo cannot
                    // be decoded, and then the failure toast is shown.
                    if (resultBitmap != null) {
                        try {
                            boolean isSaved = BitmapSaver.saveBitmap(context, resultBitmap);
                            // When save returns false, no toast is shown.
                            if (isSaved)
                                AppUtils.showToast("保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * A malformed URL throws before the try. Non-200 statuses, and errors while connecting, return
     * null instead, so callers must check for null.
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
}
