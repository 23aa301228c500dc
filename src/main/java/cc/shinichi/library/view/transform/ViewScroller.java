/*
 * Sets a view's vertical scroll offset, choosing between TransformAnimation and View.setScrollY by
 * TransformAnimation's pre-Honeycomb flag, and leaves the horizontal offset as it is.
 */
package cc.shinichi.library.view.transform;

import android.view.View;

public final class ViewScroller {

    public static void scrollViewTo(View view, int y) {
        if (TransformAnimation.isPreHoneycomb) {
            TransformAnimation.attach(view).scrollVertical(y);
        } else {
            LegacyScroller.scrollVertically(view, y);
        }
    }

    private static final class LegacyScroller {
        static void scrollVertically(View v, int y) {
            v.setScrollY(y);
        }
    }

}
