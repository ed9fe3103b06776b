package unnamed;

/**
 * Base of the street life's spawners (RoadsideSpawner, GhostController; StreetLife starts them on
 * attach and stops them on detach). Once started it waits a random delay drawn from delayRange,
 * then, unless suspended or unavailable, spawns getPriority() scenes, each on a random side, and
 * waits again. trigger spawns one at once (the debug keys of TownScene).
 */
public abstract class StreetActorController {
    public static final FloatRange DEFAULT_DELAY_RANGE = new FloatRange(5000.0f, 60000.0f);
    public final StreetLife streetLife;
    /** Milliseconds between two spawn rounds; subclasses and StreetLife set it. */
    public FloatRange delayRange = DEFAULT_DELAY_RANGE;
    public boolean isStarted;
    public boolean isDisposed;
    private CallbackScheduler scheduler;
    private final NoArgAction tick = () -> {
        onTimer();
        return null;
    };

    public StreetActorController(StreetLife streetLife) {
        this.streetLife = streetLife;
    }

    public final void start() {
        if (this.isStarted || this.isDisposed) {
            return;
        }
        this.isStarted = true;
        CallbackScheduler current = EngineLocator.current();
        this.scheduler = current == null ? EngineLocator.main() : current;
        doStart();
        scheduleNext();
    }

    /** Stops the spawning for good (StreetLife's detach); the subclass releases what it holds. */
    public final void stop() {
        if (this.isDisposed) {
            return;
        }
        this.isDisposed = true;
        this.isStarted = false;
        if (this.scheduler != null) {
            this.scheduler.remove(this.tick);
        }
        doDispose();
    }

    public final void dispose() {
        stop();
    }

    public final void trigger(boolean leftSide) {
        spawn(leftSide);
    }

    private void scheduleNext() {
        FloatRange range = this.delayRange;
        long delay = (long) range.random();
        this.scheduler.postDelayed(this.tick, Math.max(delay, 1L));
    }

    private void onTimer() {
        if (this.isDisposed || !this.isStarted) {
            return;
        }
        if (!isSuspended() && isAvailable()) {
            int count = getPriority();
            for (int i = 0; i < count; i++) {
                spawn(RandomGenerator.DEFAULT.nextBoolean2());
            }
        }
        scheduleNext();
    }

    public void doStart() {
    }

    public void doDispose() {
    }

    public boolean isSuspended() {
        return false;
    }

    /** Whether the scene may show now (time of day, season); by default always. */
    public boolean isAvailable() {
        return true;
    }

    /** How many scenes one round spawns. */
    public int getPriority() {
        return 1;
    }

    public void onWeatherChange(WeatherChangeFlags deltas) {
    }

    public abstract void spawn(boolean leftSide);
}
