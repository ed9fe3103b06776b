package unnamed;

/**
 * Repeats an action (a retry: load the ad again, run the inference again) on a timer while it is
 * active. The pause before each repeat grows with the number of repeats so far (counter): 5 s,
 * 10 s, 20 s, ... up to 5 min (an assumed schedule: the callers do not say how often). Turning it
 * off stops the timer and starts the count over.
 */
public final class AutoRepeater {
    public static final long FIRST_DELAY_MS = 5000L;
    public static final long MAX_DELAY_MS = 300000L;

    public final NoArgAction action;
    public final RsTimer timer = new RsTimer(FIRST_DELAY_MS, 1);
    public final SignalListener tickListener;
    public int counter;
    public boolean active;

    public AutoRepeater(NoArgAction action) {
        this.action = action;
        this.tickListener = event -> onTick();
        this.timer.onTick.add(this.tickListener);
    }

    /** setActive under the name that RewardedVideoOwner uses. */
    public final void setRunning(boolean running) {
        setActive(running);
    }

    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            this.counter = 0;
            this.timer.setDelay(FIRST_DELAY_MS);
            this.timer.start();
        } else {
            this.timer.stop();
        }
    }

    private void onTick() {
        if (!this.active) {
            return;
        }
        this.counter++;
        long delay = FIRST_DELAY_MS << Math.min(this.counter, 6);
        this.timer.setDelay(Math.min(delay, MAX_DELAY_MS));
        this.timer.start();
        this.action.invoke();
    }
}
