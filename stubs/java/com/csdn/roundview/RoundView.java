// Stand-in for RoundView (com.csdn.roundview, not served here): the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;



/** A View with a rounded solid/stroke background (app:rv_* attributes or the setters). */
public class RoundView extends View {

    private RoundViewDelegate delegate;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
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
}
