/*
 * Repeating or counted timer that posts its tick through a CallbackScheduler and dispatches
 * tickSignal on that scheduler's thread. start posts one delayed tick. Each tick counts, may stop
 * the timer at repeatCount, dispatches the signal and, if the timer is still running, posts the
 * next tick. stopped and ticked tell tick whether a listener stopped or restarted the timer during
 * dispatch, so no duplicate tick is posted.
 */
package unnamed;

public final class RsTimer {
    public String tag;
    /**
     * Set by stop and cleared before each dispatch, so tick can see whether a listener stopped the
     * timer.
     */
    public boolean stopped;
    /**
     * True while a tick is posted. It is cleared before dispatch and set again by start, so a
     * listener that restarts the timer keeps tick from posting a second one.
     */
    public boolean ticked;
    /**
     * Ticks since start. stop resets it, and start resets it only when repeatCount is non-zero.
     */
    public int tickCount;
    public final Signal tickSignal = new Signal(false);
    /**
     * tick() as one callback object, so remove() finds the callback that post/postDelayed queued.
     */
    private final NoArgAction tickCallback = () -> {
        tick();
        return UnitValue.INSTANCE;
    };
    /** The tick signal under the names that its listeners use. */
    public final Signal onTick = tickSignal;
    public final Signal signal = tickSignal;
    public final CallbackScheduler scheduler;
    public boolean running;
    public long delay;
    /**
     * 0 repeats until stopped; n stops the timer on the nth tick, which is still dispatched.
     */
    public int repeatCount;

    public RsTimer(long delay, int repeatCount) {
        super();
        new Exception();
        CallbackScheduler current = EngineLocator.current();
        // Captured once: the current engine's scheduler if there is one, otherwise the main one.
        this.scheduler = current == null ? EngineLocator.main() : current;
        if (delay > Long.MAX_VALUE) {
            ErrorReporter.putValue(delay, "delay");
            DebugLog.reportNonFatal(new IllegalStateException("RsTimer(), delay is too big, , shrinked"));
            delay = Long.MAX_VALUE;
        }
        this.running = false;
        this.delay = delay;
        this.repeatCount = repeatCount;
    }

    public final void restart() {
        this.stop();
        this.start();
    }

    public final void setDelay(long delay) {
        if (this.delay == delay) {
            return;
        } else {
            if (delay > Long.MAX_VALUE) {
                ErrorReporter.putValue(delay, "delay");
                DebugLog.reportNonFatal(new IllegalStateException("RsTimer.setDelay(), delay is too big, shrinked"));
                delay = Long.MAX_VALUE;
            }

            // A running timer restarts with the new delay, so the pending tick is dropped and
            // tickCount resets.
            if (this.running) {
                this.stop();
                this.delay = delay;
                this.start();
            } else {
                this.delay = delay;
            }

        }
    }

    public final void setRunning(boolean running) {
        if (this.running == running) {
            return;
        } else if (running) {
            this.start();
        } else {
            this.stop();
        }
    }

    /** setRunning() under the name that most callers use. */
    public final void setEnabled(boolean enabled) {
        setRunning(enabled);
    }

    public final void start() {
        if (this.running) {
            return;
        }

        if (this.repeatCount != 0) {
            this.tickCount = 0;
        }
        this.running = true;

        System.currentTimeMillis();

        CallbackScheduler scheduler = this.scheduler;
        // drop a pending tick before scheduling the next one
        scheduler.remove(this.tickCallback);
        this.ticked = true;
        scheduler.postDelayed(this.tickCallback, this.delay);
    }

    /** stop() under the name the scenes call when they are disposed. */
    public final void cancel() {
        stop();
    }

    public final void stop() {
        if (!this.running) {
            return;
        }

        this.running = false;
        this.stopped = true;
        this.scheduler.remove(this.tickCallback);
        this.tickCount = 0;
    }

    public final void tick() {
        CallbackScheduler scheduler = this.scheduler;
        ThreadBoundObject threadBound = (ThreadBoundObject) scheduler;
        // When called off the scheduler's thread, tick only reposts itself. The cast requires the
        // scheduler to be a ThreadBoundObject.
        if (!threadBound.isOnThread()) {
            scheduler.post(this.tickCallback);
        } else if (this.running) {
            int count = ++this.tickCount;
            int repeatCount = this.repeatCount;
            // For example, with repeatCount 3 the third tick stops the timer but still dispatches,
            // and no further tick is posted because running is now false.
            if (repeatCount != 0 && count >= repeatCount) {
                this.stop();
            }

            this.stopped = false;
            this.ticked = false;
            this.tickSignal.dispatch(this);
            if (this.running && !this.stopped) {
                if (!this.ticked) {
                    this.ticked = true;
                    scheduler.postDelayed(this.tickCallback, this.delay);
                }
            }

        }
    }
}
