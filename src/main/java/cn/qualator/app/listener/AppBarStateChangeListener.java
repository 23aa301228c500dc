/*
 * Turns an AppBarLayout's vertical offset into one of three states and reports only changes of
 * state, so subclasses implement onStateChanged instead of handling every offset.
 */
package cn.qualator.app.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,   //Expand state
        COLLAPSED,  //Collapsed state
        IDLE        //Indeterminate  status
    }

    /**
     * Starts at IDLE, so a first offset that lands between the two ends raises no callback.
     */
    private State state = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded. With a scroll range of 300, an offset of -300 gives
        // COLLAPSED and an offset of -150 gives IDLE.
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }
}
