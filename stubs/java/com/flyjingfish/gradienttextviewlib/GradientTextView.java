// Stand-in for GradientTextView (com.flyjingfish.gradienttextviewlib, not served here): the members this app calls.
package com.flyjingfish.gradienttextviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a linear gradient from app:gradient_startColor to
 * app:gradient_endColor, left to right (app:gradient_orientation="1": top to bottom).
 */
public class GradientTextView extends AppCompatTextView {
    private int startColor;
    private int endColor;
    private int orientation;
    private boolean hasGradient;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            readAttrs(context, attrs);
        }
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int start = context.getResources().getIdentifier("gradient_startColor", "attr", pkg);
        int end = context.getResources().getIdentifier("gradient_endColor", "attr", pkg);
        int orient = context.getResources().getIdentifier("gradient_orientation", "attr", pkg);
        if (start == 0 || end == 0) {
            return;
        }
        int[] ids = orient == 0 ? new int[]{start, end} : new int[]{start, end, orient};
        java.util.Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        int si = java.util.Arrays.binarySearch(ids, start);
        int ei = java.util.Arrays.binarySearch(ids, end);
        hasGradient = a.hasValue(si) || a.hasValue(ei);
        startColor = a.getColor(si, getCurrentTextColor());
        endColor = a.getColor(ei, startColor);
        if (orient != 0) {
            orientation = a.getInt(java.util.Arrays.binarySearch(ids, orient), 0);
        }
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        applyGradient();
    }

    private void applyGradient() {
        if (!hasGradient || getWidth() == 0) {
            return;
        }
        Shader shader = orientation == 1
                ? new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP)
                : new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
        invalidate();
    }
}
