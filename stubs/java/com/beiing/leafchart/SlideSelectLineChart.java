// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;
import com.beiing.leafchart.bean.SlideLine;

import java.util.List;

/** A line chart; touching it marks the nearest point with the slide line and shows its label. */
public class SlideSelectLineChart extends AbsLeafChart {
    private Line line;
    private SlideLine slideLine;
    private int selected = -1;

    public SlideSelectLineChart(Context context) {
        super(context);
    }

    public SlideSelectLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartData(Line line) {
        this.line = line;
        selected = -1;
    }

    public void setSlideLine(SlideLine slideLine) {
        this.slideLine = slideLine;
    }

    /** Show only every n-th X label (0: all). */
    public void setBottomIntervalNum(int bottomIntervalNum) {
        this.bottomIntervalNum = bottomIntervalNum;
    }

    public void show() {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (line == null || line.getValues() == null || line.getValues().isEmpty()) {
            return;
        }
        List<PointValue> values = line.getValues();
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = xOf(values.get(i));
            float y = yOf(values.get(i));
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float px = xOf(values.get(i - 1));
                float py = yOf(values.get(i - 1));
                float cx = (px + x) / 2;
                path.cubicTo(cx, py, cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (line.isFill()) {
            Path fill = new Path(path);
            fill.lineTo(xOf(values.get(values.size() - 1)), plot.bottom);
            fill.lineTo(xOf(values.get(0)), plot.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((line.getFillColor() & 0x00FFFFFF) | 0x33000000);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(line.getLineWidth()));
        paint.setColor(line.getLineColor());
        canvas.drawPath(path, paint);
        if (line.isHasPoints() && line.getPointRadius() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getPointColor());
            for (PointValue p : values) {
                canvas.drawCircle(xOf(p), yOf(p), dp(line.getPointRadius()), paint);
            }
        }
        if (selected >= 0 && selected < values.size()) {
            PointValue p = values.get(selected);
            float x = xOf(p);
            float y = yOf(p);
            if (slideLine != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(slideLine.getSlideLineColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(slideLine.getSlidePointColor());
                canvas.drawCircle(x, y, dp(slideLine.getSlidePointRadius()), paint);
            }
            if (line.isHasLabels()) {
                drawLabel(canvas, line, p.getLabel(), x, y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (line == null || line.getValues() == null || line.getValues().isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float best = Float.MAX_VALUE;
        List<PointValue> values = line.getValues();
        for (int i = 0; i < values.size(); i++) {
            float d = Math.abs(xOf(values.get(i)) - event.getX());
            if (d < best) {
                best = d;
                selected = i;
            }
        }
        invalidate();
        return true;
    }
}
