/*
 * Draws the upper half of a circle whose radius equals the view width and places dotNum dots along
 * it, STEP degrees apart. offsetAngle rotates all the dots together. setOffsetAngle moves it by
 * one STEP for each page moved and records the new position, whose dot is drawn larger and opaque.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 等级弧线：弧上每个等级一个圆点，当前页的圆点在弧顶并高亮；翻页时弧线转过一个等级的角度
 */
public class ArcView extends View {
    /** 相邻两个等级圆点之间的角度 */
    private static final float STEP = 30f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int dotNum = 6;
    private int position;
    /** 第 0 个圆点距弧顶的角度，position 的圆点在弧顶 */
    private float offsetAngle;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3);
        arcPaint.setColor(0x80FFFFFF);
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
        invalidate();
    }

    /**
     * position 为选中的等级页，forward 为向高等级翻页；弧线转过相应角度
     */
    public void setOffsetAngle(int position, boolean forward) {
        // Example: starting at position 0 with offset 0, setOffsetAngle(2, true) gives an offset
        // of -60, so dot 2 sits at -90 - 60 + 60 = -90 degrees, the top of the arc. The forward
        // flag, not the sign of the difference, picks the direction.
        this.offsetAngle += (forward ? -STEP : STEP) * Math.abs(position - this.position);
        this.position = position;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float radius = w;
        float cx = w / 2;
        // The circle's top point sits 10 px below the top padding. With the radius equal to the
        // width, the arc's ends fall outside the view, so only the part near the top shows.
        float cy = radius + getPaddingTop() + 10;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        for (int i = 0; i < dotNum; i++) {
            double angle = Math.toRadians(-90 + offsetAngle + STEP * i);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            dotPaint.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, i == position ? 12 : 7, dotPaint);
        }
    }
}
