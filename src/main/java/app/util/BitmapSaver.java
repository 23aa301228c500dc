package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截取控件、保存图片到相册
 */
public class BitmapSaver {

    /**
     * 最近一次保存成功的文件路径
     */
    public static String imagePath;

    /**
     * 按控件当前大小截图
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到相册并通知图库扫描，成功时记下 imagePath
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            if (!ok) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            file.delete();
            return false;
        }
        imagePath = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * 网络图片保存到相册：子线程下载后保存，结果以 toast 提示
     */
    public static void saveImage(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Bitmap bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
                    saved = saveBitmap(activity, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean result = saved;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showToast(result ? "保存成功" : "保存失败");
                    }
                });
            }
        }).start();
    }
}
