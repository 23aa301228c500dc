/*
 * Draws a simple bar chart on top of LBaseView. setDatas stores values and labels, rounds the top
 * of the scale up to a multiple of 4 (at least 4), then either starts the inherited animator or
 * redraws at full height. onDraw splits the width into one equal slot per value and draws a bar
 * half the slot wide, centred in it. Each bar's height is scaled by value / maxValue and by the
 * inherited progress factor, and the matching label goes under the bar area. Room under the bars
 * comes from the bottom padding, which must be set before drawing.
 */
package cn.qualator.app.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 柱状图：按最大值（取 4 的整数倍，与 LBarChartView 的刻度一致）画柱子，柱下写标签，可带入场动画
 */
public class BarChart extends LBaseView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private List<Double> datas = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private double maxValue = 4;
    private int bottomDrawPadding;
    private int leftDrawPadding;
    private int topDrawPadding;
    private DragListener dragListener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FFC830"));
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(dpToPx(10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Starts at full height so that a chart shown without animation draws complete bars.
        progress = 1f;
    }

    public void setBootomDrawPadding(int bottomDrawPadding) {
        this.bottomDrawPadding = bottomDrawPadding;
    }

    public void setLeftDrawPadding(int leftDrawPadding) {
        this.leftDrawPadding = leftDrawPadding;
    }

    public void setTopDrawPadding(int topDrawPadding) {
        this.topDrawPadding = topDrawPadding;
    }

    public void setDragInerfaces(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * isAni 为 true 时柱子从低到高动画展开
     */
    public void setDatas(List<Double> datas, List<String> labels, boolean isAni) {
        this.datas = datas == null ? new ArrayList<Double>() : datas;
        this.labels = labels == null ? new ArrayList<String>() : labels;
        // Collections.max needs a non-empty list of non-null values; an empty list falls back to
        // 4.
        maxValue = this.datas.isEmpty() ? 4 : Collections.max(this.datas);
        if (maxValue < 4) {
            maxValue = 4;
        }
        // Rounds up to the next multiple of 4: a max of 9 gives floor(9/4)+1 = 3, so 12; a max of
        // 8 already divides and stays 8; 2 was already raised to 4.
        if (maxValue % 4 != 0) {
            maxValue = (Math.floor(maxValue / 4) + 1) * 4;
        }
        // Without animation, progress is forced back to 1 so bars aren't left at a height from an
        // earlier animation, and a redraw is requested.
        if (isAni) {
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = datas.size();
        if (count == 0) {
            return;
        }
        // Bar bottoms sit at chartHeight, leaving the bottom padding for labels. A width of 400
        // with 4 values gives 100-px slots and 50-px bars centred at 50, 150, 250 and 350.
        float chartHeight = getHeight() - bottomDrawPadding;
        float slot = getWidth() / (float) count;
        float barWidth = slot / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = slot * i + slot / 2f;
            // A value equal to maxValue fills the whole chart height once progress reaches 1.
            float barHeight = (float) (datas.get(i) / maxValue) * chartHeight * progress;
            barRect.set(centerX - barWidth / 2f, chartHeight - barHeight, centerX + barWidth / 2f, chartHeight);
            canvas.drawRect(barRect, barPaint);
            // Labels may be fewer than values or null, and missing ones are skipped. The text
            // baseline sits one text size plus 4 dp below the bar bottom.
            if (i < labels.size() && labels.get(i) != null) {
                canvas.drawText(labels.get(i), centerX, chartHeight + labelPaint.getTextSize() + dpToPx(4), labelPaint);
            }
        }
    }
}
