/*
 * Creates PopupWindows with shared defaults: wrap-content size, touchable, closed by outside
 * touches, focusable, and resized for the soft keyboard. Callers chain create, any setters, then
 * build. setWindowAlpha dims the host activity at once. If it is called before build, the built
 * window restores full opacity when it is dismissed.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.StyleRes;

/**
 * 弹窗构建器工具了
 */
public class PopupBuilder {
    private Context context;
    /**
     * Set only by setWindowAlpha. While it is null, build attaches no dismiss listener.
     */
    private Activity activity;

    private int width;
    private int height;

    private boolean outsideTouchable;
    private boolean touchable;

    @StyleRes
    private int animStyle;

    private PopupBuilder(Context context) {
        this.context = context;
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.outsideTouchable = true;
        this.touchable = true;
        // -1 means no animation style was chosen, and build then keeps the window's default.
        this.animStyle = -1;
    }

    private PopupWindow buildPopup(View view) {
        PopupWindow window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(width);
        window.setHeight(height);

        // An empty background drawable is set so that outside touches can close the window on
        // platform versions that need a background for that.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(outsideTouchable);
        window.setTouchable(touchable);

        if (animStyle != -1) {
            window.setAnimationStyle(animStyle);
        }

        // Being focusable lets the window take key input, so the back key closes it and text
        // fields inside can raise the keyboard.
        window.setFocusable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (activity != null) {
            window.setOnDismissListener(this::restoreWindowAlpha);
        }

        return window;
    }

    public static PopupBuilder create(Context context) {
        return new PopupBuilder(context);
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(activity, 1f);
    }

    /**
     * Applies alpha to the activity window at once. Any value below 1 adds the dim-behind flag and
     * exactly 1 clears it, so 0.5f dims and 1f undims.
     */
    public PopupBuilder setWindowAlpha(Activity activity, float alpha) {
        this.activity = activity;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
        return this;
    }

    public PopupWindow build(View view) {
        return buildPopup(view);
    }

    public PopupBuilder setWidth(int width) {
        this.width = width;
        return this;
    }


}
