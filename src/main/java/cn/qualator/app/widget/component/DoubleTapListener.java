/*
 * Tells single taps from double taps on a video view. Each finger lift records its uptime. A
 * second lift within 500 ms of the previous one shows the love animation and notifies the progress
 * listener. Otherwise a check is queued that may toggle playback later.
 */
package cn.qualator.app.widget.component;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import pl.droidsonroids.gif.GifDrawable;

class DoubleTapListener implements View.OnTouchListener {
    final TikTokView tikTokView;
    final GifDrawable drawable;
    long[] tapTimes;

    DoubleTapListener(TikTokView tikTokView, GifDrawable drawable) {
        this.tikTokView = tikTokView;
        this.drawable = drawable;
        tapTimes = new long[2];
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Keep the last two tap times; two taps within 500 ms count as a double tap
            System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
            tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();

            // Example: lifts at 1000 and 1400 ms leave tapTimes at {1000, 1400}, so 400 ≤ 500
            // selects the double-tap branch.
            if (SystemClock.uptimeMillis() - tapTimes[0] <= 500) {
                tikTokView.loveGif.setVisibility(View.VISIBLE);
                drawable.h();
                if (tikTokView.bottomProgressListener != null)
                    tikTokView.bottomProgressListener.onDoubleTap();
            } else {
                // The check runs 300 ms later and reads tapTimes at that moment, not the times
                // seen here.
                tikTokView.touchView.postDelayed(new ToggleRunnable(this), 300);
            }
        }
        // Returning true consumes every event, including non-up ones.
        return true;
    }
}
