/*
 * Draws a horizontal ruler with one tick per tenth of per, a middle tick every 5 ticks, a long
 * labelled tick every 10, and a fixed orange center line marking selectorValue. Dragging
 * accumulates a pixel offset, and each whole itemSpacing dragged moves the value by one tick. The
 * new value is rounded to one decimal and clamped to the range from minValue to maxValue, and the
 * listener fires only when the value actually changes. setValue resets the range, clamps the value
 * and clears any drag offset.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带一位小数的刻度尺：每小格为 per 的十分之一，每 10 格一条长刻度并标数值；左右拖动改变选中值（中线所指）。
 */
public class DecimalScaleRulerView extends View {

    private int itemSpacing = 10;
    private int maxLineHeight = 40;
    private int middleLineHeight = 30;
    private int minLineHeight = 20;
    private int lineWidth = 2;
    private int textSize = 24;

    private float selectorValue;
    private float minValue;
    private float maxValue = 100;
    private float per = 1;

    private float lastX;
    /**
     * Leftover drag in pixels, less than one itemSpacing after each move. onDraw shifts the ticks
     * by it so the ruler follows the finger between steps.
     */
    private float dragOffset;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueChangeListener valueChangeListener;

    public interface ValueChangeListener {
        void onValueChange(float value);
    }

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectorPaint.setColor(Color.parseColor("#F78137"));
    }

    /**
     * 刻度间距、长/中/短刻度高度、刻度线宽、文字大小（像素）
     */
    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int lineWidth, int textSize) {
        this.itemSpacing = itemSpacing;
        this.maxLineHeight = maxLineHeight;
        this.middleLineHeight = middleLineHeight;
        this.minLineHeight = minLineHeight;
        this.lineWidth = lineWidth;
        this.textSize = textSize;
        invalidate();
    }

    public void setValue(float selectorValue, float minValue, float maxValue, float per) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.per = per;
        // The range and per are stored before clamping, so the new bounds apply. A value outside
        // them becomes the nearest bound.
        this.selectorValue = clamp(selectorValue);
        dragOffset = 0;
        invalidate();
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** 一小格代表的数值 */
    private float unit() {
        return per / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the horizontal drag. Returning true
                // claims the gesture, so MOVE events arrive.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left makes the offset positive and raises the value. Example: with
                // itemSpacing 10, per 1 and value 5.0, a 25 px left drag gives 2 steps, leaves 5
                // px over, and sets the value to 5.2.
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragOffset / itemSpacing);
                if (steps != 0) {
                    dragOffset -= steps * itemSpacing;
                    // Rounding to one decimal keeps repeated float additions of unit() from
                    // drifting.
                    float value = clamp(Math.round((selectorValue + steps * unit()) * 10) / 10f);
                    if (value != selectorValue) {
                        selectorValue = value;
                        if (valueChangeListener != null) {
                            valueChangeListener.onValueChange(selectorValue);
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing drops the leftover offset, so the ruler snaps back to the selected
                // tick.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerX = width / 2f;
        linePaint.setStrokeWidth(lineWidth);
        textPaint.setTextSize(textSize);
        // Tick indexes count units from minValue. With min 0, max 100 and per 1 there are 1001
        // ticks, and value 5.2 selects tick 52.
        int count = Math.round((maxValue - minValue) / unit());
        int selected = Math.round((selectorValue - minValue) / unit());
        for (int i = 0; i <= count; i++) {
            // The selected tick lands on the center line. Ticks more than one spacing past either
            // edge are skipped, so drawing cost depends on the width rather than the range.
            float x = centerX + (i - selected) * itemSpacing - dragOffset;
            if (x < -itemSpacing || x > width + itemSpacing) {
                continue;
            }
            int height = i % 10 == 0 ? maxLineHeight : (i % 5 == 0 ? middleLineHeight : minLineHeight);
            canvas.drawLine(x, 0, x, height, linePaint);
            if (i % 10 == 0) {
                // A label shows its tick's value rounded to a whole number, so with per 1, tick 50
                // reads 5. The text baseline sits below the longest tick.
                canvas.drawText(String.valueOf(Math.round(minValue + i * unit())), x, maxLineHeight + textSize + lineWidth, textPaint);
            }
        }
        selectorPaint.setStrokeWidth(lineWidth);
        canvas.drawLine(centerX, 0, centerX, maxLineHeight + lineWidth, selectorPaint);
    }
}
