/*
 * Reports a stalled launch to Crashlytics when the timer fires. On the event it logs the window
 * task's state and detaches itself from the timer's tickSignal. Unless a device or flag check
 * returns early, it records the preload task's children and status flags as custom keys. It then
 * logs a non-fatal IllegalStateException naming the configured timeout in seconds.
 */
package unnamed;

import android.os.Build;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class PreloadWatchdog implements EventListener2 {
    public final PreloadTask windowTask;
    public final RsTimer eventSource;
    public final PreloadTask preloadTask;
    public final PreloadConfig config;

    public PreloadWatchdog(PreloadTask windowTask, RsTimer eventSource, PreloadTask preloadTask, PreloadConfig config) {
        this.windowTask = windowTask;
        this.eventSource = eventSource;
        this.preloadTask = preloadTask;
        this.config = config;
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Object obj) {
        PreloadTask windowTask = this.windowTask;
        MpLoggerKt.p("YoWindowPreloadTask=" + windowTask + ", .isFinished=" + windowTask.isFinished());
        // Detaching before the early return below means the listener fires at most once per
        // registration, even on devices that skip the report.
        this.eventSource.tickSignal.remove(this);
        boolean geoFlag = GeoUtils.enabled;
        // some devices are known to stall here; skip the report for them
        if ("TrendMicro".equals(Build.MANUFACTURER) || "vivo X9".equals(Build.MODEL) || ClockFlags.skipReports) {
            return;
        }
        PreloadTask preloadTask = this.preloadTask;
        int index = 0;
        for (Object child : (Iterable) preloadTask.getChildren()) {
            int nextIndex = index + 1;
            // The index only goes negative if the count passes Integer.MAX_VALUE.
            if (index < 0) {
                ArrayExtensions.throwIndexOverflow();
                throw null;
            }
            Task4 childTask = (Task4) child;
            // Each child gets its own key built from its zero-based index, so the keys stay
            // distinct.
            CrashlyticsReporter.setCustomKey(StringConcat.concatInt(index, "preloadTask.child(", ")"), childTask.toString());
            index = nextIndex;
        }
        CrashlyticsReporter.setCustomKey("preloadTask", preloadTask.toString());
        CrashlyticsReporter.setCustomKey("preloadTask.isDisposed", preloadTask.isDisposed());
        CrashlyticsReporter.setCustomKey("preloadTask.isStarted", preloadTask.isStarted());
        CrashlyticsReporter.setCustomKey("preloadTask.isFinished", preloadTask.isFinished());
        CrashlyticsReporter.setCustomKey("preloadTask.isCancelled", preloadTask.isCancelled());
        RsError error = preloadTask.getError();
        // A missing error is stored as a null value, not skipped.
        CrashlyticsReporter.setCustomKey("preloadTask.error", error != null ? error.toString() : null);
        CrashlyticsReporter.setCustomKey("win.isGlSurfaceCreated", preloadTask.window.glView != null);
        Task4 animationTask = preloadTask.glPreloadTask;
        // This key is set only when a GL preload task exists, while the landscape key below is
        // always set and reads false when there is no loader.
        if (animationTask != null) {
            CrashlyticsReporter.setCustomKey("glPreloadTask.isRunning", animationTask.isRunning());
        }
        Task4 landscapeTask = preloadTask.landscapeLoader;
        CrashlyticsReporter.setCustomKey("landscapeTask.isRunning", landscapeTask != null && landscapeTask.isRunning());
        // Integer division truncates, so a value of 30000 reads "30 seconds" and 1500 reads "1
        // seconds".
        CrashlyticsReporter.logException(new IllegalStateException("Launch stuck for " + (this.config.value / 1000L) + " seconds"));
    }
}
