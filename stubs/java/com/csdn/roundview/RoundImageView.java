// Stand-in for RoundView (com.csdn.roundview, not served here): the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose picture is clipped to rounded corners, with an optional stroke on top. */
public class RoundImageView extends AppCompatImageView {

    private RoundViewDelegate delegate;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        delegate.clip(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        float width = delegate.getStrokeWidth();
        if (width > 0) {
            strokePaint.setColor(delegate.getStrokeColor());
            strokePaint.setStrokeWidth(width);
            float half = width / 2f;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            path.reset();
            path.addRoundRect(rect, delegate.cornerRadii(), Path.Direction.CW);
            canvas.drawPath(path, strokePaint);
        }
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
