package cn.qualator.app.widget.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines and axes of a line chart. The value labels take the colour and size that the points
 * give (the library labels all values of a chart alike).
 */
public class LineChartData extends lecho.lib.hellocharts.model.LineChartData {

    public LineChartData(List<Line> lines) {
        super(new ArrayList<lecho.lib.hellocharts.model.Line>(lines));
        for (Line line : lines) {
            for (lecho.lib.hellocharts.model.PointValue value : line.getValues()) {
                PointValue point = (PointValue) value;
                if (point.getLabelColor() != 0) setValueLabelsTextColor(point.getLabelColor());
                if (point.getLabelTextsize() > 0) setValueLabelTextSize(point.getLabelTextsize());
            }
        }
    }
}
