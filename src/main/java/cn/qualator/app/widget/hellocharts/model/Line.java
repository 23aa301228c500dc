package cn.qualator.app.widget.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** One line of a line chart. */
public class Line extends lecho.lib.hellocharts.model.Line {

    public Line(List<PointValue> values) {
        super(new ArrayList<lecho.lib.hellocharts.model.PointValue>(values));
    }

    public Line setShape(ValueShape shape) {
        super.setShape(shape.toLibrary());
        return this;
    }

    /** Shades the area under the line in its colour, faded (the library's translucent area fill). */
    public Line setHasGradientToTransparent(boolean gradient) {
        if (gradient) super.setFilled(true);
        return this;
    }
}
