package unnamed;

import java.util.Calendar;

/**
 * A Calendar kept for reuse by one thread, set to a time before its fields are read.
 */
public final class CalendarBuilder {
    public final Calendar calendar;

    public CalendarBuilder(Calendar calendar) {
        this.calendar = calendar;
    }

    public final void setTimeMillis(long timeMillis) {
        this.calendar.setTimeInMillis(timeMillis);
    }

    public final void clear() {
        this.calendar.clear();
    }

    // The names some callers use for setTimeMillis and clear.
    public final void setTimeInMillis(long timeMillis) {
        setTimeMillis(timeMillis);
    }

    public final void reset() {
        clear();
    }

    public final void set(int field, int value) {
        this.calendar.set(field, value);
    }
}
