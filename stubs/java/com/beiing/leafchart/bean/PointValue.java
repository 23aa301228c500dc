// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart.bean;

/** A point: x and y as fractions (0..1) of the plot area, with its label. */
public class PointValue {
    private float x;
    private float y;
    private String label;
    private String axisLabel;
    private boolean showLabel;

    public float getX() {
        return x;
    }

    public PointValue setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public PointValue setY(float y) {
        this.y = y;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public PointValue setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getAxisLabel() {
        return axisLabel;
    }

    public PointValue setAxisLabel(String axisLabel) {
        this.axisLabel = axisLabel;
        return this;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public PointValue setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }
}
