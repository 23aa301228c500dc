// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.beiing.leafchart.bean.PointValue;
import com.beiing.leafchart.bean.Square;

/** A bar chart: one bar per point, up to its y. */
public class LeafSquareChart extends AbsLeafChart {
    private Square square;
    private boolean showSquare = true;

    public LeafSquareChart(Context context) {
        super(context);
    }

    public LeafSquareChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartData(Square square) {
        this.square = square;
        invalidate();
    }

    /** Whether the bars are drawn. */
    public void setSquare(boolean showSquare) {
        this.showSquare = showSquare;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (square == null || square.getValues() == null || !showSquare) {
            return;
        }
        float half = square.getWidth() / 2f;
        for (PointValue p : square.getValues()) {
            float x = xOf(p);
            float y = yOf(p);
            paint.setColor(square.getSquareColor());
            if (square.isFill()) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
            }
            canvas.drawRect(x - half, y, x + half, plot.bottom, paint);
            if (square.isHasLabels() && p.isShowLabel()) {
                drawLabel(canvas, square, p.getLabel(), x, y);
            }
        }
    }
}
