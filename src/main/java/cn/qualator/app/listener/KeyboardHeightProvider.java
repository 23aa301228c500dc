/*
 * Detects the soft keyboard opening and closing from the height of the window's visible display
 * frame, measured on every global layout of the decor view. attach builds a provider and sets its
 * listener. This is the only way to set one, because setListener is private; a provider built with
 * the public constructor alone keeps a null listener and reports nothing.
 */
package cn.qualator.app.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightProvider {

    private View decorView;

    int previousHeight;

    private KeyboardHeightListener listener;

    public KeyboardHeightProvider(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currRootViewHeight = rect.height();
                // The first measurement only sets the baseline and reports nothing.
                if (previousHeight == 0) {
                    previousHeight = currRootViewHeight;
                    return;
                }
                if (previousHeight != currRootViewHeight) {
                    // Only height changes of more than 200px are reported
                    if (previousHeight - currRootViewHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardOpened(previousHeight - currRootViewHeight);
                        }
                    } else if (currRootViewHeight - previousHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardClosed(currRootViewHeight - previousHeight);
                        }
                    } else return;
                    // The baseline moves only after a report; a change of 200px or less has
                    // already returned, so small steps add up against the old height. For example,
                    // with a baseline of 1920 and a new height of 1100, opened(820) is sent and
                    // 1100 becomes the baseline.
                    previousHeight = currRootViewHeight;
                }
            }
        });
    }

    public static void attach(Activity activity, KeyboardHeightListener listener) {
        KeyboardHeightProvider provider = new KeyboardHeightProvider(activity);
        provider.setListener(listener);
    }

    public interface KeyboardHeightListener {
        void onKeyboardOpened(int height);

        void onKeyboardClosed(int height);
    }

    private void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }
}
