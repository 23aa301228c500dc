/*
 * Reads the default display's pixel size through the application context's WindowManager, and
 * derives a height-to-width ratio from two separate reads.
 */
package cc.shinichi.library.util.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // getMetrics reports the size available to the app in the current orientation, which can
        // leave out system bars.
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static float getScreenRatio(Context context) {
        // Float division: 1920 / 1080 gives about 1.78, and a width of 0 gives Infinity or NaN
        // rather than an exception.
        return (float) ScreenUtils.getScreenHeight(context) / (float) ScreenUtils.getScreenWidth(context);
    }
}
