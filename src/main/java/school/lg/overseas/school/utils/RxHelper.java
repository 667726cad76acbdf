package school.lg.overseas.school.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Timers whose values arrive on the main thread.
 */
public class RxHelper {

    /**
     * Emits seconds, seconds - 1, ... 0, one per second, starting at once.
     */
    public static Observable<Integer> countDown(final int seconds) {
        int count = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(i -> count - i.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits once after the given milliseconds.
     */
    public static Observable<Long> delayMills(int millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
