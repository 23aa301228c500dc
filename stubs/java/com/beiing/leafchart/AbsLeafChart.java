// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.ChartData;
import com.beiing.leafchart.bean.PointValue;

import java.util.List;

/** Axes, labels and grid of a chart; subclasses draw the data in the plot area. */
public abstract class AbsLeafChart extends View {
    protected Axis axisX;
    protected Axis axisY;
    protected int leftPadding;
    protected int bottomIntervalNum;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF plot = new RectF();

    public AbsLeafChart(Context context) {
        this(context, null);
    }

    public AbsLeafChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAxisX(Axis axisX) {
        this.axisX = axisX;
        invalidate();
    }

    public void setAxisY(Axis axisY) {
        this.axisY = axisY;
        invalidate();
    }

    /** Room left of the plot for the Y labels, in px. */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        invalidate();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        plot.set(leftPadding, dp(24), getWidth() - dp(16), getHeight() - dp(24));
        drawAxisY(canvas);
        drawAxisX(canvas);
        drawData(canvas);
    }

    private void drawAxisX(Canvas canvas) {
        if (axisX == null || axisX.getValues() == null) {
            return;
        }
        List<AxisValue> values = axisX.getValues();
        int n = values.size();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axisX.getAxisColor());
        paint.setStrokeWidth(dp(axisX.getAxisLineWidth()));
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(axisX.getTextSize()));
        for (int i = 0; i < n; i++) {
            float x = n == 1 ? plot.centerX() : plot.left + plot.width() * i / (n - 1);
            if (axisX.isHasLines()) {
                paint.setColor(axisX.getAxisColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            boolean shown = bottomIntervalNum <= 0 || i % bottomIntervalNum == 0;
            if (axisX.isShowText() && shown && values.get(i).getLabel() != null) {
                String label = values.get(i).getLabel();
                paint.setColor(axisX.getTextColor());
                canvas.drawText(label, x - paint.measureText(label) / 2, plot.bottom + dp(16), paint);
            }
        }
    }

    private void drawAxisY(Canvas canvas) {
        if (axisY == null || axisY.getValues() == null) {
            return;
        }
        List<AxisValue> values = axisY.getValues();
        int n = values.size();
        paint.setStrokeWidth(dp(axisY.getAxisLineWidth()));
        paint.setTextSize(sp(axisY.getTextSize()));
        for (int i = 0; i < n; i++) {
            float y = n == 1 ? plot.bottom : plot.bottom - plot.height() * i / (n - 1);
            if (axisY.isHasLines()) {
                paint.setColor(axisY.getAxisColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            String label = values.get(i).getLabel();
            if (axisY.isShowText() && label != null) {
                paint.setColor(axisY.getTextColor());
                canvas.drawText(label, plot.left - dp(8) - paint.measureText(label), y + paint.getTextSize() / 3, paint);
            }
        }
    }

    protected float xOf(PointValue p) {
        return plot.left + p.getX() * plot.width();
    }

    protected float yOf(PointValue p) {
        return plot.bottom - p.getY() * plot.height();
    }

    /** A rounded box with text centred above (x, y). */
    protected void drawLabel(Canvas canvas, ChartData<?> data, String text, float x, float y) {
        if (text == null) {
            return;
        }
        paint.setTextSize(sp(10));
        float w = paint.measureText(text) + dp(8);
        float h = paint.getTextSize() + dp(6);
        RectF box = new RectF(x - w / 2, y - dp(6) - h, x + w / 2, y - dp(6));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(data.getLabelColor());
        canvas.drawRoundRect(box, dp(3), dp(3), paint);
        paint.setColor(data.getLabelTextColor());
        canvas.drawText(text, box.centerX() - paint.measureText(text) / 2, box.bottom - dp(3) - paint.descent() / 2, paint);
    }

    protected abstract void drawData(Canvas canvas);
}
