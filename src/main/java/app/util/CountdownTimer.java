package app.util;

import io.reactivex.disposables.b_2;
import io.reactivex.e_2;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    /**
     * The listener may be null. Ticks and completion are then dropped.
     */
    public static b_2 countdown(long startTime, final CountdownListener listener) {
        return e_2.i(0, startTime + 1, 0, 1, TimeUnit.SECONDS)
                .u(io.reactivex.b0.a_2.b())
                .k(io.reactivex.w.b.a_2.a())
                .g(time -> {
                    if (listener != null) {
                        listener.onTick(time);
                    }
                })
                .e(() -> {
                    if (listener != null) {
                        listener.onComplete();
                    }
                })
                .q();
    }

    /**
     * One callback runs for each tick value and one at the end of the countdown.
     */
    public interface CountdownListener {
        void onTick(long tick);
        void onComplete();
    }
}
