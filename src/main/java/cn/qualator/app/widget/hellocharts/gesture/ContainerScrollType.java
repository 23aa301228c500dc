package cn.qualator.app.widget.hellocharts.gesture;

/**
 * The direction in which a chart inside a scrolling container keeps the drag for itself (the
 * chart library's own type, by name).
 */
public enum ContainerScrollType {
    HORIZONTAL, VERTICAL
}
