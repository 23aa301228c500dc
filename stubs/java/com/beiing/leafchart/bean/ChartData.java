// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart.bean;

import java.util.List;

/** Points plus how their labels look. */
public class ChartData<T extends ChartData<T>> {
    private final List<PointValue> values;
    private boolean hasLabels;
    private int labelColor = 0xFF90B2E5;
    private int labelTextColor = 0xFFFFFFFF;

    public ChartData(List<PointValue> values) {
        this.values = values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public boolean isHasLabels() {
        return hasLabels;
    }

    public T setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return self();
    }

    /** The label's background. */
    public int getLabelColor() {
        return labelColor;
    }

    public T setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return self();
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public T setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        return self();
    }
}
