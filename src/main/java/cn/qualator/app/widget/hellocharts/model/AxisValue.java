/*
 * Axis value whose setLabel returns this subclass, so builder chains keep the app's type.
 */
package cn.qualator.app.widget.hellocharts.model;

/** A labelled value on an axis. */
public class AxisValue extends lecho.lib.hellocharts.model.AxisValue {

    public AxisValue(float value) {
        super(value);
    }

    @Override
    public AxisValue setLabel(String label) {
        super.setLabel(label);
        return this;
    }
}
