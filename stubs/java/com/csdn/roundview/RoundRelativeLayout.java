// Stand-in for RoundView (com.csdn.roundview, not served here): the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout with a rounded solid/stroke background (app:rv_* attributes or the setters). */
public class RoundRelativeLayout extends RelativeLayout {

    private RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (delegate == null) {
            super.setBackgroundColor(color);
        } else {
            delegate.setBackgroundColor(color);
        }
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        delegate.setStrokeWidth(width);
    }

    public void setRadius(float radius) {
        delegate.setRadius(radius);
    }

    public void setRadiusTop(float radius) {
        delegate.setRadiusTop(radius);
    }

    public void setRadiusBottom(float radius) {
        delegate.setRadiusBottom(radius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are clipped to the rounded corners.
        int save = canvas.save();
        delegate.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
