/*
 * Static helpers over platform APIs: a UTC ICU time zone, spliterators over collections,
 * standalone capitalization for ICU date formats, and a blocking executor shutdown.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Build;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.identity_googleid.zzf;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class PlatformCompat3 {
    /**
     * Returns ICU's time zone for the UTC identifier.
     */
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator toSpliteratorFirst(java.util.Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator toSpliteratorSecond(java.util.Collection collection) {
        // zzah of the served play-services-basement is another class (no Collection); as above.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator toSpliteratorThird(zzf collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void setStandaloneCapitalization(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    /**
     * Blocks until the executor has terminated. Any executor that reaches the cast must be a
     * ThreadPoolExecutor.
     */
    public static void shutdownAndAwait(ExecutorService executorService) {
        // The common pool is left running on newer platforms
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executorService;
        boolean isTerminated = threadPoolExecutor.isTerminated();
        if (isTerminated) {
            return;
        }
        // Shuts down in order first: tasks already queued still run, and no new ones are accepted.
        threadPoolExecutor.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until termination, so an interrupt does not end the wait.
        while (!isTerminated) {
            try {
                isTerminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow, which interrupts the running
                // tasks; later interrupts just go on waiting.
                if (!interrupted) {
                    threadPoolExecutor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Restores the interrupt that was swallowed, so callers can still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
