package unnamed;

/**
 * The retry timer of the landscape panel (IconNode): each tick of its timer runs the panel's
 * retry action. The description names the panel in logs ("LandscapePanel, stage=..."). The panel
 * stops the timer and drops the tick listener when it is disposed.
 */
public final class TimerBinding {
    public final NoArgAction action;
    public final RsTimer timer = new RsTimer(AutoRepeater.FIRST_DELAY_MS, 1);
    public final SignalListener tickListener;
    public String description;
    /**
     * Retries scheduled since the last reset. start() counts one each time it starts the timer;
     * when the task starts again before the timer ticked (ListenerBinder, mode 0) the pending retry
     * is stopped and given back, so the count stays matched to the retries that were started.
     */
    public int activeCount;

    public TimerBinding(NoArgAction action) {
        this.action = action;
        this.tickListener = event -> this.action.invoke();
        this.timer.onTick.add(this.tickListener);
    }

    /**
     * Schedules one retry: the timer ticks once after its delay and runs the action. A retry that
     * is already pending is left as it is and not counted again.
     */
    public final void start() {
        if (this.timer.running) {
            return;
        }
        this.activeCount++;
        this.timer.start();
    }

    /**
     * Drops a pending retry and starts the count over (the content task was reset, finished or
     * is retried by hand).
     */
    public final void reset() {
        this.timer.stop();
        this.activeCount = 0;
    }

    /**
     * Set once the panel's retries are given up; the panel starts no retry then
     * (ContentEventHandler). Nothing in the tree gives them up, so it stays false.
     */
    public boolean done;

    /** The binding under the name the panel reads its retry state by (retry.state.done). */
    public final TimerBinding state = this;
}
