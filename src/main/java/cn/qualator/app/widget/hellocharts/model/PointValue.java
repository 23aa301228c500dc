package cn.qualator.app.widget.hellocharts.model;

/** A point of a line, with the colour and size of its value label. */
public class PointValue extends lecho.lib.hellocharts.model.PointValue {

    private int labelColor;
    private int labelTextsize;

    public PointValue(float x, float y) {
        super(x, y);
    }

    public int getLabelColor() {
        return labelColor;
    }

    public PointValue setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    public int getLabelTextsize() {
        return labelTextsize;
    }

    public PointValue setLabelTextsize(int labelTextsize) {
        this.labelTextsize = labelTextsize;
        return this;
    }
}
