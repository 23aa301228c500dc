/*
 * Shows short toasts from any thread by posting them to a handler bound to the main looper, behind
 * a lazily created singleton.
 */
package cc.shinichi.library.util.display;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and class
     * initialization makes that thread safe.
     */
    private static class SingletonHolder {
        private final static ToastUtils instance = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void showToast(final Context context, final String msg) {
        ToastUtils.mainHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
