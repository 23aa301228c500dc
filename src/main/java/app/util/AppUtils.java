/*
 * Collects static helpers used across the app for unit conversion, soft keyboard control, toasts,
 * click throttling, login and network gates, clipboard copying, saving to the gallery and touch
 * handling inside scroll views. Many public methods are one-line aliases that forward to a single
 * core method, so a change to the core method changes every alias. The class shares a little
 * static state: toast holds the last toast built, lastClickTime is shared by isClickAllowed and
 * all its aliases, and saveHandler reads shareBitmap and appContext. Toasts, the login gate and
 * the network check use the BaseApp context, so they need no Activity.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.app.base.BaseApp;
import cn.qualator.app.ui.mine.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Private, and read only by saveHandler, which saves whatever these two fields hold at the
     * moment a message arrives.
     */
    private static Bitmap shareBitmap;
    private static Context appContext;
    /**
     * Time in milliseconds of the last isClickAllowed call, whether or not it was allowed. It
     * starts at 0, and the current time is far above 1000 ms, so the first call in a process is
     * always allowed.
     */
    private static long lastClickTime;
    /**
     * Ignores what the message holds. Any message saves the current shareBitmap with appContext
     * through saveBitmapToGallery, on the looper of the thread that loaded this class.
     */
    public static Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            saveBitmapToGallery(shareBitmap, appContext);
        }
    };
    /**
     * The last toast built. Every call to showToast or showToastById resets it, and every call
     * that shows text replaces it with a new instance.
     */
    public static Toast toast;

    /**
     * Puts the text on the clipboard as an unlabeled plain-text clip, then shows the copy-success
     * string through showToast.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        showToast(context.getString(R.string.dialog_copy_success));
    }

    /**
     * Adds 0.5 before truncating, so non-negative values round to the nearest pixel. At density
     * 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Measures the window's visible display frame, which excludes areas covered by system UI such
     * as the status bar or soft keyboard, so the result shrinks while the keyboard is shown.
     */
    public static int getVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Reads the "UMENG_CHANNEL" meta-data entry from this app's manifest. It returns null for a
     * null context, missing meta-data, a missing key, or a package lookup that fails.
     */
    public static String getChannel(Context context) {
        if (context == null) return null;
        String channel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Null or empty input becomes "". A URL containing "qualator.oss" gets a 100-pixel-wide resize
     * parameter appended unless it already carries image processing. Every other URL is returned
     * unchanged.
     */
    public static String resizeOssImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        } else if (imageUrl.contains("qualator.oss")) {
            if (imageUrl.contains("x-oss-process=image")) {
                return imageUrl;
            } else {
                return imageUrl + "?x-oss-process=image/resize,w_100";
            }
        }
        return imageUrl;
    }

    public static Context getAppContext() {
        return BaseApp.getAppContext();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Hides the keyboard using the window token of the activity's decor view, so it closes for
     * whichever view in that window holds focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
    }

    /**
     * A null list is ignored. Each view's own window token is passed with HIDE_NOT_ALWAYS.
     */
    public static void hideKeyboardForViews(Context context, List<View> views) {
        if (views == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View editText : views) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Every call overwrites lastClickTime, including refused ones, so steady tapping keeps being
     * refused. Calls at t, t+600 and t+1200 give allowed, refused, refused, because each gap is
     * only 600 ms. All the throttling aliases share this one timestamp, so a tap on one button
     * within a second blocks another.
     */
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // 判断当前时间与上次点击时间之差是否不小于规定的时间间隔
        boolean allow = (currentTime - lastClickTime) >= 1000L;
        lastClickTime = currentTime;
        return allow;
    }

    /**
     * First checks that cls resolves to a component in this package. It then returns true only
     * when that component is the base (root) activity of one of up to 15 running tasks returned by
     * the system. An activity that sits above the root of a task is not matched.
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(15);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Matches only ASCII digits over the whole string. The empty string matches and returns true,
     * while a sign, a decimal point or a space gives false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Masks the middle four digits of each run of 3+4+4 digits, so "12345678901" becomes
     * "123****8901". Shorter digit runs are left as they are, and null or empty input gives "".
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named with the current millisecond time into
     * DCIM/Camera on external storage. If writing fails, it prints the error and returns with no
     * broadcast and no toast. On success, it broadcasts a media-scan request so the gallery
     * indexes the new file, then shows the success toast.
     */
    public static void saveBitmapToGallery(Bitmap bmp, Context context) {
        String dirName = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // 首先保存图片
        File file = new File(dirName, System.currentTimeMillis() + ".jpg");
        String fileName = file.toString();
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileName)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 通知系统图库扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        showToastById(R.string.download_save_success);
    }

    /**
     * Makes the field focusable and focused before asking the input method to show, because
     * showSoftInput acts on the view that has focus.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Always builds a new centered short toast from the string resource, using the application
     * context, and stores it in toast before showing it.
     */
    @SuppressLint("WrongConstant")
    public static void showToastById(int msgId) {
        toast = null;
        if (toast == null) {
            toast = Toast.makeText(getAppContext(), BaseApp.getAppContext().getResources().getString(msgId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(BaseApp.getAppContext().getResources().getString(msgId));
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * For null or empty text it returns without showing anything, and toast is left null.
     * Otherwise it shows a new centered short toast built with the application context.
     */
    @SuppressLint("WrongConstant")
    public static void showToast(String msg) {
        toast = null;
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast = Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses the system resources' display metrics, so app-level configuration overrides do not
     * apply, and truncates. At a scaled density of 2.625, 14sp gives 36.75, which becomes 36.
     */
    public static int spToPxSystem(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the context's scaledDensity and rounds half up. At 2.625, 14sp gives 36.75 + 0.5 =
     * 37.25, which becomes 37.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);

    }

    /**
     * show, showShort, showSuccess and showMessage all forward unchanged to showToast, with no
     * difference in duration or style.
     */
    public static void show(String msg) {
        showToast(msg);
    }

    public static void showShort(String msg) {
        showToast(msg);
    }

    public static void showSuccess(String msg) {
        showToast(msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * dp2px, dp and toPx all forward to dpToPx and share its rounding.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Without a context this uses the system-metrics conversion, which truncates. The overload
     * that takes a context rounds instead.
     */
    public static int sp2px(float spValue) {
        return spToPxSystem(spValue);
    }

    public static int sp2px(Context context, float spValue) {
        return spToPx(context, spValue);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    // 以下均为防重复点击，与 isClickAllowed 相同
    public static boolean isNotFastClick() {
        return isClickAllowed();
    }

    public static boolean notFastClick() {
        return isClickAllowed();
    }

    public static boolean isValidClick() {
        return isClickAllowed();
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    public static boolean isClickEnabled() {
        return isClickAllowed();
    }

    public static boolean canNavigate() {
        return isClickAllowed();
    }

    public static boolean isLoggedIn() {
        return UserManager.isLoggedIn();
    }

    public static boolean isLogin() {
        return UserManager.isLoggedIn();
    }

    /**
     * 未登录时打开登录页并返回 false
     */
    public static boolean checkLogin() {
        // When logged in, this returns true with no side effect.
        if (UserManager.isLoggedIn()) {
            return true;
        }
        // The login screen is started from the application context rather than an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for the start to succeed.
        Intent intent = new Intent(getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
        return false;
    }

    /**
     * Reports false when the connectivity service is missing, when no network is active, or when
     * the active network is not connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /**
     * 无网络时提示并返回 false
     */
    public static boolean checkNetwork() {
        if (isNetworkAvailable()) {
            return true;
        }
        showToast("网络不可用");
        return false;
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static void copy(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static void hideKeyboard(Context context, List<View> views) {
        hideKeyboardForViews(context, views);
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        hideKeyboardForViews(context, views);
    }

    public static void hideSoftInput(Context context, List<View> views) {
        hideKeyboardForViews(context, views);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        showKeyboard(activity, editText);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static String formatPhoneNumber(String phone) {
        return maskPhone(phone);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 图表在滚动容器中横向拖动时，不让外层 ScrollView 拦截触摸
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void bindScrollParent(View chart, final ScrollView scrollView) {
        // Every event except UP or CANCEL asks the ScrollView not to intercept, and UP or CANCEL
        // releases that request. Returning false leaves the chart's own touch handling in effect.
        chart.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            return false;
        });
    }
}
