/*
 * Runs shortly after a single tap and toggles playback unless the two stored tap times are close
 * together.
 */
package cn.qualator.app.widget.component;

class ToggleRunnable implements Runnable {
    final DoubleTapListener doubleTapListener;

    ToggleRunnable(DoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    @Override
    public void run() {
        // Toggle only when no second tap followed within 500 ms
        long[] atimes = doubleTapListener.tapTimes;
        // Example: with times {1000, 1400} the gap is 400, so playback is not toggled.
        if (atimes[1] - atimes[0] > 500)
            doubleTapListener.tikTokView.controlWrapper.togglePlay();
    }
}
