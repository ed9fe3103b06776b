/*
 * Tracks the day index of a clock's local time and dispatches dayChangeSignal each time it
 * changes. A check runs at construction, through a listener on the clock, and through a timer.
 * While the clock is live, each check reschedules that timer to fire just past the next day
 * boundary. dispose detaches both listeners and stops the timer.
 */
package unnamed;

public final class DayChangeWatcher {
    public final LocationModel clock;
    /**
     * Day index from the last check; it starts at 0, so the constructor's check dispatches unless
     * the current index is also 0.
     */
    public long lastDay;
    public final Signal dayChangeSignal;
    public final EventForwarder4 timeListener;
    public final EventForwarder4 dayListener;
    public final RsTimer dayTimer;

    public DayChangeWatcher(LocationModel clock) {
        clock.getClass();
        this.clock = clock;
        this.dayChangeSignal = new Signal(false);
        this.timeListener = new EventForwarder4(this, 1);
        this.dayListener = new EventForwarder4(this, 0);
        clock.listeners.add(this.timeListener);
        this.dayTimer = new RsTimer(1000L, 0);
        this.dayTimer.tickSignal.add(this.dayListener);
        checkDayChange();
    }

    public final void dispose() {
        this.clock.listeners.remove(this.timeListener);
        this.dayTimer.tickSignal.remove(this.dayListener);
        this.dayTimer.stop();
    }

    public final void checkDayChange() {
        LocationModel clock = this.clock;
        long timeMs = clock.getLocalMs();
        // The timer is stopped before any rescheduling, so a clock that is not live leaves it
        // idle.
        this.dayTimer.stop();
        if (clock.live) {
            // Delay is the day start plus one day and one second, minus now. At one hour past the
            // day start this is 86,401,000 − 3,600,000 = 82,801,000 ms.
            this.dayTimer.setDelay(Clock2.truncateToDay(timeMs) + 86401000L - timeMs);
            this.dayTimer.start();
        }
        int offset = Clock2.timezoneOffsetMinutes;
        long j = 0;
        if (timeMs != 0) {
            // Whole 86,400,000 ms days in the local time; a time of 0 gives 0 either way.
            j = timeMs / 86400000L;
        }
        // The signal fires only on a change of day index, not on every clock update.
        if (this.lastDay == j) {
            return;
        }
        this.lastDay = j;
        this.dayChangeSignal.dispatch(null);
    }
}
