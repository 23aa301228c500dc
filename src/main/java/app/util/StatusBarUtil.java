/*
 * Colours the status bar, switches its icons between dark and light, and pads views by the status
 * bar height, choosing a method by platform level and by vendor build. Colour goes through
 * setWindowStatusBar. From API 21 that uses the window's own status bar colour; on API 19 and 20
 * it adds a coloured view instead. Icon shade uses vendor reflection when isFlyme or isMiui
 * matches, and the API 23 light-status-bar flag otherwise. defaultColor and defaultAlpha are
 * shared static settings, and the one-line methods at the end each forward to setStatusBarDefault,
 * setStatusBarDarkMode or addPaddingTop.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {
    /**
     * Static and shared by every caller. Until assigned they are 0 and 0f, which
     * calcStatusBarColor turns into a fully transparent colour: the zero alpha byte becomes 0xFF,
     * and 0xFF times 0f is 0.
     */
    public static int defaultColor;
    public static float defaultAlpha;

    /**
     * Applies the shared default colour through applyStatusBar, which also forces dark icons.
     */
    public static void setStatusBarDefault(Activity activity) {
        applyStatusBar(activity.getWindow(), defaultColor, defaultAlpha);
    }

    /**
     * Only one mechanism runs: vendor reflection first, otherwise the API 23 flag. Below API 23,
     * on builds that match neither vendor check, nothing changes.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (isFlyme()) {
            setMeizuDarkIcon(activity.getWindow(), dark);
        } else if (isMiui()) {
            setMiuiDarkIcon(activity.getWindow(), dark);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(activity.getWindow(), dark);
        }
    }

    /**
     * Dark icons are always requested here. On builds that match neither vendor check, API 19 to
     * 22 take the translucent-flag path with an added coloured view and return early. Every other
     * case sets the colour through setWindowStatusBar.
     */
    public static void applyStatusBar(Window window, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (isFlyme()) {
            setMeizuDarkIcon(window, true);
        } else if (isMiui()) {
            setMiuiDarkIcon(window, true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowDarkIcon(window, true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                addStatusBarView(decorView, color, alpha);
                return;
            }
        }
        setWindowStatusBar(window, color, alpha);
    }

    /**
     * Reads a static bit from one declared field of WindowManager.LayoutParams, sets or clears it
     * in another instance field, and writes the attributes back. Returns false for a null window
     * or when either field is missing or unreadable, and true once the attributes are written.
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);

                if (dark) {
                    // OR sets the bit. AND with its complement clears it and leaves the other bits
                    // as they were.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }

        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void setMarshmallowDarkIcon(Window window, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons, so dark=true sets it and false clears
        // it, keeping the other visibility bits.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            vis |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            vis &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * Looks up a vendor extra-flag constant and calls setExtraFlags(value, mask) with the flag as
     * mask. The value is the flag to turn dark text on, or 0 to turn it off. Reflection failures
     * are only printed. On API 23 and up the standard flag is set as well, and the result is true
     * in every case.
     */
    public static boolean setMiuiDarkIcon(Window window, boolean darkFont) {
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, darkFont ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, darkFont);
        }

        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int result;
        // Asks for the platform's own status bar dimen. An id of 0 means it is absent, and the
        // fallback below is used.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // The fallback converts 24 dp to pixels with the system density, for example 72 px at
            // density 3.0.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    Resources.getSystem().getDisplayMetrics());
        }

        return result;
    }

    public static void applyDefaultStatusBar(Activity activity) {
        setStatusBarColor(activity, defaultColor, defaultAlpha);
    }

    public static void setStatusBarColor(Activity activity, int statusColor, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        Window window = activity.getWindow();
        setWindowStatusBar(window, statusColor, alpha);
    }

    /**
     * From API 21 the colour is set directly on the window after the translucent flag is removed.
     * API 19 and 20 get the translucent flag and an added view instead, and return. Below API 17
     * nothing is done. For API 17, 18, and 21 and up, layout-stable and layout-fullscreen
     * visibility are then added so that content lays out under the status bar.
     */
    public static void setWindowStatusBar(Window window, int statusColor, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calcStatusBarColor(statusColor, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            addStatusBarView(decorView, statusColor, alpha);
            return;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        //4.2可以直接设置
        int vis = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(vis);
    }

    public static boolean isFlyme() {
        // Looks for a version marker in the fingerprint or incremental string, or in the display
        // string for "Flyme OS " followed by one character from the class [4|5], ignoring case.
        return Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") ||
                Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    public static boolean isMiui() {
        boolean miui = false;
        try {
            // Reads a system property through the hidden SystemProperties class by reflection,
            // strips every v or V and parses the rest, so "V12" gives 12 and counts. A value that
            // is missing, cannot be parsed or is below 6 leaves the result false.
            String versionName = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            // MIUI 6 及以上
            if (Integer.parseInt(versionName.replaceAll("[vV]", "")) >= 6) {
                miui = true;
            }
        } catch (Exception e) {
        }
        return miui;
    }

    public static int calcStatusBarColor(int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // A colour whose alpha byte is 0 is treated as opaque (0xFF) before scaling, so a plain
        // RGB value like 0xFF0000 still shows. The alpha is then multiplied in and truncated, and
        // the shift pair clears the old top byte before the new one goes in. For example, 0xFF0000
        // with alpha 0.5 gives a = 127 and the result 0x7FFF0000, while 0x80FF0000 with alpha 1
        // keeps 0x80.
        int a = (color & 0xFF000000) == 0 ? 0xFF : color >>> 24;
        a = (int) (alpha * a);

        return (color << 8 >>> 8) | (a << 24);
    }

    /**
     * Adds the bar height to the view's current top padding, so calling it twice on the same view
     * pads it twice. Below API 17 the padding is left unchanged.
     */
    public static void addPaddingTop(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + getStatusBarHeight(context),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }

    /**
     * Reuses one view tagged android.R.id.custom under the decor view, so repeated calls recolour
     * it instead of stacking new ones. A new view, full width and as tall as the status bar, is
     * created only when none exists and the computed colour is not transparent. An existing view
     * is recoloured, even to transparent.
     */
    public static void addStatusBarView(ViewGroup decorView, int statusColor, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取需要设置颜色的statusview
            int _color = calcStatusBarColor(statusColor, alpha);

            View statusBarView = decorView.findViewById(android.R.id.custom);
            if (statusBarView == null && _color != Color.TRANSPARENT) {
                //初始化需要设置颜色的statusview并添加
                statusBarView = new View(decorView.getContext());
                statusBarView.setId(android.R.id.custom);
                //设置宽高
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(decorView.getContext())
                );
                decorView.addView(statusBarView, params);
            }
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(_color);
            }
        }
    }

    // 透明状态栏、内容延伸到状态栏下（同 setStatusBarDefault）
    public static void setTransparent(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setTranslucent(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void transparentStatusBar(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void setImmersive(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void init(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarDefault(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBarDefault(activity);
    }

    // 状态栏图标深色/浅色（同 setStatusBarDarkMode）
    public static void setDarkMode(Activity activity, boolean dark) {
        setStatusBarDarkMode(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setStatusBarDarkMode(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        // light is passed unchanged as dark, so light=true asks for dark icons, exactly as
        // setStatusBarDarkMode(activity, true) does.
        setStatusBarDarkMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setStatusBarDarkMode(activity, light);
    }

    // 标题栏顶部加上状态栏高度（同 addPaddingTop）
    public static void addStatusBarPadding(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void fitStatusBar(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void fitTitleBar(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setPadding(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setPaddingTop(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setStatusBarPadding(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setTitleBarPadding(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setTitlePadding(Context context, View view) {
        addPaddingTop(context, view);
    }

    public static void setTopPadding(Context context, View view) {
        addPaddingTop(context, view);
    }
}
