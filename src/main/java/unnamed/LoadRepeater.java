package unnamed;

/**
 * Runs a load again after a growing pause: each scheduleNext waits the next of intervals (in
 * seconds; the last one repeats) on the thread that made the repeater, then calls the action.
 */
public final class LoadRepeater {
    public final NoArgAction action;
    public final CallbackScheduler scheduler;
    public int[] intervals = new int[]{60};
    public int step;

    public LoadRepeater(NoArgAction action) {
        this.action = action;
        CallbackScheduler current = EngineLocator.current();
        this.scheduler = current == null ? EngineLocator.main() : current;
    }

    public final void scheduleNext() {
        int[] intervals = this.intervals;
        int seconds = intervals[Math.min(this.step, intervals.length - 1)];
        this.step++;
        this.scheduler.remove(this.action);
        this.scheduler.postDelayed(this.action, seconds * 1000L);
    }
}
