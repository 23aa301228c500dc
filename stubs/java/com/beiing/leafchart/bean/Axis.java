// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart.bean;

import java.util.List;

/** An axis: its labels spread evenly along it, with optional grid lines. */
public class Axis {
    private List<AxisValue> values;
    private int axisColor = 0xFFE6E6E6;
    private float axisLineWidth = 1;
    private int textColor = 0xFF888888;
    private int textSize = 10;
    private boolean hasLines;
    private boolean showText = true;

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public Axis setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public Axis setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** In sp. */
    public int getTextSize() {
        return textSize;
    }

    public Axis setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public boolean isHasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean isShowText() {
        return showText;
    }

    public Axis setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }
}
