package unnamed;

import rs.core.RsError;

/**
 * Waits for the device's next location from the tracker. It finishes with locationInfo when the
 * tracker knows the location, with an error when the location fails or timeoutMs passes first.
 */
public final class GeoRequestTask extends Task4 {
    public final LocationTracker tracker;
    public LocationInfo locationInfo;
    // The user may be asked to turn location on; silent asks nothing.
    public boolean showDialog;
    public boolean silent;
    public long timeoutMs;
    private RsTimer timeoutTimer;

    public GeoRequestTask(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void doStart() {
        this.tracker.pendingTasks.add(this);
        this.tracker.updateMonitoring();
        if (this.timeoutMs > 0L) {
            RsTimer timer = new RsTimer(this.timeoutMs, 1);
            timer.tickSignal.add((NoArgAction) () -> {
                if (!this.isFinished()) {
                    this.errorFinish(new RsError("timeout", "Location timeout", "GeoRequestTask timeout, " + this.timeoutMs + " ms"));
                }
                return Unit.INSTANCE;
            });
            this.timeoutTimer = timer;
            timer.start();
        }
    }

    @Override
    public void doFinish(PendingResponse e) {
        this.release2();
    }

    @Override
    public void doCancel() {
        this.release2();
    }

    private void release2() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.stop();
            this.timeoutTimer = null;
        }
        if (this.tracker.pendingTasks.remove(this)) {
            this.tracker.updateMonitoring();
        }
    }
}
