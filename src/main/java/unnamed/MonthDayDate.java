package unnamed;

/**
 * A day of the year without the year: month is one-based (1 is January), day is the day of the
 * month.
 */
public final class MonthDayDate {
    public final int month;
    public final int day;

    public MonthDayDate(int month, int day) {
        this.month = month;
        this.day = day;
    }
}
