/*
 * Exposes the hellocharts line chart under the app's package and maps the app's
 * ContainerScrollType onto the library's enum.
 */
package cn.qualator.app.widget.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.qualator.app.widget.hellocharts.gesture.ContainerScrollType;

/** A line chart view (drawn by the hellocharts library). */
public class LineChartView extends lecho.lib.hellocharts.view.LineChartView {

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps by constant name, so both enums must share names; a name missing from the library enum
     * makes valueOf throw IllegalArgumentException.
     */
    public void setContainerScrollEnabled(boolean enabled, ContainerScrollType type) {
        super.setContainerScrollEnabled(enabled, lecho.lib.hellocharts.gesture.ContainerScrollType.valueOf(type.name()));
    }
}
