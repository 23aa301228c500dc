package app.util;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    /**
     * The listener may be null. Ticks and completion are then dropped.
     */
    public static Disposable countdown(long startTime, final CountdownListener listener) {
        return tick(startTime + 1, 1, TimeUnit.SECONDS, listener);
    }

    /** count ticks, one each period, delivered on the main thread. */
    private static Disposable tick(long count, long period, TimeUnit unit, final CountdownListener listener) {
        return Observable.intervalRange(0, count, 0, period, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> {
                    if (listener != null) {
                        listener.onTick(time);
                    }
                })
                .doOnComplete(() -> {
                    if (listener != null) {
                        listener.onComplete();
                    }
                })
                .subscribe();
    }

    public static Disposable start(long seconds, CountdownListener listener) {
        return countdown(seconds, listener);
    }

    public static Disposable startCountdown(long seconds, CountdownListener listener) {
        return countdown(seconds, listener);
    }

    /**
     * 每 100 个 unit 计一次，共 seconds * 10 次（unit 为毫秒时即 seconds 秒，精度 0.1 秒）
     */
    public static Disposable startIntervalCountdown(int seconds, final CountdownListener listener, TimeUnit unit) {
        return tick(seconds * 10L + 1, 100, unit, listener);
    }

    /**
     * The seconds a list row's countdown has left: the list answer's seconds less the time since
     * the item was first shown, which shownAt records, so a row bound again counts on instead of
     * starting over.
     */
    public static <T> long secondsLeft(Map<T, Long> shownAt, T item, long seconds) {
        if (!shownAt.containsKey(item)) shownAt.put(item, SystemClock.elapsedRealtime());
        return seconds - (SystemClock.elapsedRealtime() - shownAt.get(item)) / 1000;
    }

    /**
     * One callback runs for each tick value and one at the end of the countdown.
     */
    public interface CountdownListener {
        void onTick(long tick);
        void onComplete();
    }
}
