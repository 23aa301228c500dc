/*
 * Application base that installs MultiDex and sets app-wide SmartRefreshLayout header and footer
 * defaults when the class loads. On create it gives WebView a per-process data directory, then
 * records the app context, a main-thread handler, the thread id and the channel id in static
 * fields. Those statics stay null or zero until onCreate runs, so subclasses that read them must
 * call super.onCreate first.
 */
package cn.qualator.app.app.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.util.ChannelIdUtils;

import cn.qualator.app.R;
import cn.qualator.app.widget.MyClassicsFooter;
import cn.qualator.app.widget.MyMaterialHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class BaseApp extends MultiDexApplication {

    private static Context appContext;
    private static Handler handler;
    private static long mainThreadId;
    private static int channelId;

    static {
        /* 全局统一设置 SmartRefreshLayout 样式*/
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayoutItem) {

                // Runs for each layout that gets the default header, setting that layout's primary
                // colours before the header is built.
                refreshLayoutItem.setPrimaryColorsId(R.color.color_FAFAFA, R.color.color_F78137);
                return new MyMaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layoutItem) {
                // Same per-layout colour step as the header, with a transparent second colour.
                layoutItem.setPrimaryColorsId(R.color.color_FAFAFA, R.color.transparent);
                return new MyClassicsFooter(context).setTextSizeTitle(20.0F);
            }
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getChannelId() {
        return channelId;
    }

    public static String getProcessName(Context context) {
        // 获得当前运行的进程id
        int pid = Process.myPid();
        // 获得activity管理者
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 通过循环取到正在运行的app的进程信息
        for (RunningAppProcessInfo runningProcess : activityManager.getRunningAppProcesses()) {
            // Matches the running process whose pid equals this one; the method returns null when
            // none matches.
            if (runningProcess.pid == pid) {
                return runningProcess.processName;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext so the base context exists, and before onCreate
        // so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    /**
     * 初始化WebView
     */
    public void initWebViewSuffix(Context cxt) {


        // From Android P, several processes cannot share one WebView data directory, so each
        // process other than the main package gets its own suffix before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName(cxt);
            if (processName == null) {
                // Falls back to the platform's own process name, available from API 28, when the
                // ActivityManager lookup finds nothing.
                processName = Application.getProcessName();
            }

            if (processName != null && !processName.equals("cn.qualator.app")) {

                WebView.setDataDirectorySuffix(processName);

            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化webview
        initWebViewSuffix(this);

        appContext = getApplicationContext();
        mainThreadId = Process.myTid();
        // Created on the main thread during onCreate, so it posts to the main looper.
        handler = new Handler();

        channelId = ChannelIdUtils.getChannelId();
    }

}
