// Stand-in for LeafChart (com.beiing.leafchart, not served here): the members this app calls.
package com.beiing.leafchart.bean;

/** The vertical line and dot that mark the touched point. */
public class SlideLine {
    private int slideLineColor = 0xFF8BA3C7;
    private int slidePointColor = 0xFF8BA3C7;
    private int slidePointRadius = 3;

    public int getSlideLineColor() {
        return slideLineColor;
    }

    public SlideLine setSlideLineColor(int slideLineColor) {
        this.slideLineColor = slideLineColor;
        return this;
    }

    public int getSlidePointColor() {
        return slidePointColor;
    }

    public SlideLine setSlidePointColor(int slidePointColor) {
        this.slidePointColor = slidePointColor;
        return this;
    }

    /** In dp. */
    public int getSlidePointRadius() {
        return slidePointRadius;
    }

    public SlideLine setSlidePointRadius(int slidePointRadius) {
        this.slidePointRadius = slidePointRadius;
        return this;
    }
}
