/*
 * Holds fixed event-window timestamps in epoch milliseconds, built once at class load by
 * Clock2.createTimeMillis from year, month, day, hour and minute. Each START constant pairs with
 * an END constant, while EARLY_SEASON_START stands alone.
 */
package unnamed;

public abstract class ReleaseDates {
    public static final long DECEMBER_EVENT_START = Clock2.createTimeMillis(2009, 12, 12, 0, 0);
    public static final long DECEMBER_EVENT_END = Clock2.createTimeMillis(2009, 12, 26, 0, 0);
    public static final long JANUARY_EVENT_START;
    public static final long JANUARY_EVENT_END;
    public static final long EARLY_SEASON_START;

    static {
        Clock2.createTimeMillis(2009, 12, 29, 0, 0);
        JANUARY_EVENT_START = Clock2.createTimeMillis(2010, 1, 10, 0, 0);
        JANUARY_EVENT_END = Clock2.createTimeMillis(2010, 1, 15, 0, 0);
        EARLY_SEASON_START = Clock2.createTimeMillis(2009, 6, 1, 0, 0);
    }
}
