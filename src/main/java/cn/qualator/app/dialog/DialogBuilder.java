/*
 * Creates an Android Dialog from recorded settings in one call. The chained setters store the
 * cancel behaviour, gravity, dim amount and a size given as a fraction of the display, and show
 * builds the Dialog with the style, applies those settings to its window and displays it. Settings
 * are read only inside show, so they must be set before it.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

import cn.qualator.app.R;

public class DialogBuilder {

    private Context context;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    /**
     * -1 leaves the window's gravity as the style sets it.
     */
    private int gravity = -1;
    /**
     * The fixed sizes apply only when the matching ratio is 0.
     */
    private int fixedWidth = 0;
    private int fixedHeight = 0;
    /**
     * Default width: on a 1080 px wide display, (int)(1080 * 0.86) gives 928 px.
     */
    private float widthRatio = 0.86f;
    private float heightRatio = 0f;
    /**
     * Below 0 leaves the window's dim amount as the style sets it.
     */
    private float dimAmount = -1f;

    @StyleRes
    private int styleRes = R.style.style_loading_light_dialog;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public Dialog show(View content) {
        final Dialog dialog = new Dialog(context, styleRes);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = dialog.getWindow();
        if (gravity != -1) {
            window.setGravity(gravity);
        }
        if (dimAmount >= 0) {
            window.setDimAmount(dimAmount);
        }

        // The context is cast to Activity here, so create must be given an Activity or show throws
        // ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // A non-zero ratio wins over a fixed size; with both at 0 the width is left as the style
        // sets it.
        if (widthRatio != 0) {
            int width = (int) (d.getWidth() * widthRatio);
            lp.width = width;
        } else if (fixedWidth != 0) {
            lp.width = fixedWidth;
        }

        if (heightRatio != 0) {
            int height = (int) (d.getHeight() * heightRatio);
            lp.height = height;
        } else if (fixedHeight != 0) {
            lp.height = fixedHeight;
        }

        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }

    public DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * Passing 0 lets fixedWidth take over.
     */
    public DialogBuilder setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }
}
