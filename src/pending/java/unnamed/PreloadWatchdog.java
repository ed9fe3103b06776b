package unnamed;

import android.os.Build;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class PreloadWatchdog implements EventListener2 {
    public final PreloadTask windowTask;
    public final GameTimer eventSource;
    public final PreloadTask preloadTask;
    public final PreloadConfig config;

    public PreloadWatchdog(PreloadTask windowTask, GameTimer eventSource, PreloadTask preloadTask, PreloadConfig config) {
        this.windowTask = windowTask;
        this.eventSource = eventSource;
        this.preloadTask = preloadTask;
        this.config = config;
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Object obj) {
        PreloadTask windowTask = this.windowTask;
        MpLoggerKt.p("YoWindowPreloadTask=" + windowTask + ", .isFinished=" + windowTask.isFinished());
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
            // Guards against int overflow of the child counter after more than Integer.MAX_VALUE
            // children.
            if (index < 0) {
                ArrayExtensions.throwIndexOverflow();
                throw null;
            }
            AnimationTask childTask = (AnimationTask) child;
            FlagStore flags = DebugFlags.sharedInstance;
            // Keys are numbered per child, giving "preloadTask.child(0)", "preloadTask.child(1)"
            // and so on.
            Analytics.putString(ModifierUtils.concatIntStrings(index, "preloadTask.child(", ")"), childTask.toString());
            index = nextIndex;
        }
        FlagStore flags = DebugFlags.sharedInstance;
        Analytics.putString("preloadTask", preloadTask.toString());
        Analytics.putBoolean("preloadTask.isDisposed", preloadTask.isDisposed());
        Analytics.putBoolean("preloadTask.isStarted", preloadTask.isStarted());
        Analytics.putBoolean("preloadTask.isFinished", preloadTask.isFinished());
        Analytics.putBoolean("preloadTask.isCancelled", preloadTask.isCancelled());
        RsError error = preloadTask.getError();
        Analytics.putString("preloadTask.error", error != null ? error.toString() : null);
        Analytics.putBoolean("win.isGlSurfaceCreated", preloadTask.window.glSurfaceCreated);
        AnimationTask animationTask = preloadTask.parentTask;
        if (animationTask != null) {
            Analytics.putBoolean("glPreloadTask.isRunning", animationTask.isRunning());
        }
        AnimationTask landscapeTask = preloadTask.landscapeTask;
        Analytics.putBoolean("landscapeTask.isRunning", landscapeTask != null && landscapeTask.isRunning());
        // The message uses whole seconds; for example a timeoutMs of 15500 reads "15 seconds".
        Analytics.reportError(new IllegalStateException("Launch stuck for " + (this.config.timeoutMs / 1000L) + " seconds"));
    }
}
