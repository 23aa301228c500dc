// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart.bean;

import java.util.List;

public class Square extends ChartData<Square> {
    private int squareColor = 0xFF90B2E5;
    private int width = 24;
    private boolean fill = true;

    public Square(List<PointValue> values) {
        super(values);
    }

    public int getSquareColor() {
        return squareColor;
    }

    public Square setSquareColor(int squareColor) {
        this.squareColor = squareColor;
        return this;
    }

    /** In px. */
    public int getWidth() {
        return width;
    }

    public Square setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Filled bars, or outlines only. */
    public boolean isFill() {
        return fill;
    }

    public Square setFill(boolean fill) {
        this.fill = fill;
        return this;
    }
}
