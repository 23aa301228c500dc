package cn.qualator.app.widget.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** A chart axis; the setters return this type so that chains keep it. */
public class Axis extends lecho.lib.hellocharts.model.Axis {

    public Axis() {
        super();
    }

    public Axis(List<AxisValue> values) {
        super(new ArrayList<lecho.lib.hellocharts.model.AxisValue>(values));
    }

    @Override
    public Axis setMaxLabelChars(int maxLabelChars) {
        super.setMaxLabelChars(maxLabelChars);
        return this;
    }

    @Override
    public Axis setTextColor(int color) {
        super.setTextColor(color);
        return this;
    }

    @Override
    public Axis setTextSize(int textSize) {
        super.setTextSize(textSize);
        return this;
    }

    @Override
    public Axis setLineColor(int lineColor) {
        super.setLineColor(lineColor);
        return this;
    }

    @Override
    public Axis setHasLines(boolean hasLines) {
        super.setHasLines(hasLines);
        return this;
    }

    @Override
    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        super.setHasSeparationLine(hasSeparationLine);
        return this;
    }

    /** Draws the line between the axis and the chart, in the given colour (the library draws it in the line colour). */
    public Axis setHasSeparationLineColor(int color) {
        super.setHasSeparationLine(true);
        super.setLineColor(color);
        return this;
    }
}
