package cn.qualator.app.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard shows or hides, from how much of its window the keyboard
 * covers.
 */
public class KeyboardUtils {

    public interface KeyboardVisibilityListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void setKeyboardListener(Activity activity, KeyboardVisibilityListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                int covered = height - visible.bottom;
                // a keyboard covers more than a quarter of the window; system bars cover less
                boolean now = covered > height / 4;
                if (now != shown) {
                    shown = now;
                    if (now) {
                        listener.onKeyboardShown(covered);
                    } else {
                        listener.onKeyboardHidden(covered);
                    }
                }
            }
        });
    }
}
