// Stand-in for RoundView (com.csdn.roundview, not served here): the background the Round* views share.
package com.csdn.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Solid colour, stroke and per-corner radii drawn as a GradientDrawable background. Layout
 * attributes (app:rv_*) are looked up by name, so they work with the app's own attrs.
 */
class RoundViewDelegate {

    // Sorted by attr id at runtime before obtainStyledAttributes.
    private static final String[] ATTRS = {"rv_backgroundColor", "rv_strokeColor", "rv_strokeWidth", "rv_radius",
            "rv_radiusTopLeft", "rv_radiusTopRight", "rv_radiusBottomLeft", "rv_radiusBottomRight"};

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int solidColor;
    private int strokeColor;
    private float strokeWidth;
    // top-left, top-right, bottom-right, bottom-left
    private final float[] radii = new float[4];
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            solidColor = ((ColorDrawable) background).getColor();
        }
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        if (background == null || background instanceof ColorDrawable || hasShape()) {
            update();
            view.setBackground(drawable);
        }
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int n = ATTRS.length;
        long[] sorted = new long[n];
        int count = 0;
        for (int i = 0; i < n; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", pkg);
            if (id != 0) {
                sorted[count++] = ((long) id << 8) | i;
            }
        }
        if (count == 0) {
            return;
        }
        java.util.Arrays.sort(sorted, 0, count);
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = (int) (sorted[i] >> 8);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        float radius = -1;
        float[] corner = {-1, -1, -1, -1};
        for (int i = 0; i < count; i++) {
            if (!a.hasValue(i)) {
                continue;
            }
            switch (ATTRS[(int) (sorted[i] & 0xff)]) {
                case "rv_backgroundColor": solidColor = a.getColor(i, solidColor); break;
                case "rv_strokeColor": strokeColor = a.getColor(i, strokeColor); break;
                case "rv_strokeWidth": strokeWidth = a.getDimension(i, 0); break;
                case "rv_radius": radius = a.getDimension(i, 0); break;
                case "rv_radiusTopLeft": corner[0] = a.getDimension(i, 0); break;
                case "rv_radiusTopRight": corner[1] = a.getDimension(i, 0); break;
                case "rv_radiusBottomRight": corner[2] = a.getDimension(i, 0); break;
                case "rv_radiusBottomLeft": corner[3] = a.getDimension(i, 0); break;
                default: break;
            }
        }
        a.recycle();
        for (int i = 0; i < 4; i++) {
            radii[i] = corner[i] >= 0 ? corner[i] : Math.max(radius, 0);
        }
    }

    private boolean hasShape() {
        return strokeWidth > 0 || radii[0] > 0 || radii[1] > 0 || radii[2] > 0 || radii[3] > 0;
    }

    void setBackgroundColor(int color) {
        solidColor = color;
        update();
        if (view.getBackground() != drawable) {
            view.setBackground(drawable);
        }
    }

    void setStrokeColor(int color) {
        strokeColor = color;
        update();
    }

    void setStrokeWidth(float width) {
        strokeWidth = width;
        update();
    }

    void setRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
        update();
    }

    void setRadiusTop(float radius) {
        radii[0] = radii[1] = radius;
        update();
    }

    void setRadiusBottom(float radius) {
        radii[2] = radii[3] = radius;
        update();
    }

    float[] cornerRadii() {
        return new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
    }

    int getStrokeColor() {
        return strokeColor;
    }

    float getStrokeWidth() {
        return strokeWidth;
    }

    /** Clips the canvas to the rounded outline (for content drawn over the background). */
    boolean clip(Canvas canvas) {
        if (radii[0] <= 0 && radii[1] <= 0 && radii[2] <= 0 && radii[3] <= 0) {
            return false;
        }
        rect.set(0, 0, view.getWidth(), view.getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadii(), Path.Direction.CW);
        canvas.clipPath(clipPath);
        return true;
    }

    private void update() {
        drawable.setColor(solidColor);
        drawable.setCornerRadii(cornerRadii());
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        view.invalidate();
    }
}
