package cn.qualator.app.widget.chart;

/**
 * 柱状图拖动回调（由 LBarChartView 转交给 BarChart）
 */
public interface DragListener {
}
