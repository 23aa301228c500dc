package cn.qualator.app.widget.hellocharts.model;

/** The shape of a line's points (the chart library's own type, by name). */
public enum ValueShape {
    CIRCLE, SQUARE, DIAMOND;

    lecho.lib.hellocharts.model.ValueShape toLibrary() {
        return lecho.lib.hellocharts.model.ValueShape.valueOf(name());
    }
}
