package cn.qualator.app.widget.hellocharts.model;

/** The part of a chart's value space that is shown (left, top, right, bottom). */
public class Viewport extends lecho.lib.hellocharts.model.Viewport {

    public Viewport(lecho.lib.hellocharts.model.Viewport viewport) {
        super(viewport);
    }
}
