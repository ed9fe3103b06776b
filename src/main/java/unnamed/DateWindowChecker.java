/*
 * Tracks whether the host's local day falls inside a fixed GMT date window, or one to three days
 * before its start, and announces when either flag changes. The constructor computes the window
 * bounds once. updateWindowState recomputes the day counts and fires notifier and onChange
 * together, at most once per call, when inWindow or inRange flips.
 */
package unnamed;

import java.util.Calendar;

public final class DateWindowChecker {
    public final long windowStart;
    public final long windowEnd;
    /**
     * Holds the daysBetween result against windowStart. The update method reuses it as startDays.
     */
    public long remainingMillis;
    public boolean inRange;
    public final ActionDispatcher notifier = new ActionDispatcher(false);
    public final LandscapeContext host;
    public boolean inWindow;
    /** Fired with notifier when either flag changes; the football sprites listen on it. */
    public final Signal onChange = new Signal(false);

    public DateWindowChecker(LandscapeContext host) {
        this.host = host;

        EventDispatcher2 listener = new EventDispatcher2(this, 25);
        CalendarBuilder builder = NumberFormats.newGmtCalendar();
        builder.set(1, 2026);
        builder.set(2, 5);
        builder.set(5, 11);
        Calendar gmtCalendarStartDate = builder.calendar;
        this.windowStart = gmtCalendarStartDate.getTimeInMillis();
        builder.set(1, 2026);
        builder.set(2, 6);
        builder.set(5, 19);
        this.windowEnd = gmtCalendarStartDate.getTimeInMillis();
        // The listener is attached before the first update. That update sets both flags for the
        // current day straight away.
        host.fogVisible.addListener(listener);
        updateWindowState();
    }

    public final void updateWindowState() {
        LiveMomentModel model = host.liveModel;
        // Without a location, the flags and remainingMillis keep their previous values and nothing
        // fires.
        if (model.locationSource.getLocation() == null) {
            return;
        }
        long day = Clock2.getDayNumber(model.moment.getLocalTime());
        this.remainingMillis = Clock2.daysBetween(windowStart, day);
        long endDays = Clock2.daysBetween(windowEnd, day);
        long startDays = remainingMillis;
        boolean soon;
        // The window is active when the start count is zero or below and the end count is zero or
        // above.
        boolean active = startDays <= 0L && endDays >= 0L;
        int changed = 0;
        if (inWindow != active) {
            inWindow = active;
            changed = 1;
        }
        
        // Example: startDays 2 gives soon true and, being above zero, active false. startDays 0
        // gives soon false.
        if (1L <= startDays && startDays <= 3L) {
             soon = true;
        } else {
             soon = false;
        }

        if (inRange != soon) {
            inRange = soon;
            changed = 1;
        }
        // Both signals fire once per call, even when both flags changed.
        if (changed != 0) {
            notifier.fireEmpty();
            onChange.fire();
        }
    }
}
