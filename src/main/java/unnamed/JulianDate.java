/*
 * Converts a millisecond timestamp into calendar fields and a fractional day count. Date fields
 * are recomputed only when the day changes, and the day count is cached until the next setTime.
 */
package unnamed;

public final class JulianDate {
    public int dayIndex;
    public long lastSecond;
    public double year;
    public double month;
    public double day;
    public double hours;
    public double minutes;
    public double seconds;
    public double cachedJulianDay;

    public JulianDate(long time) {
        // Zero leaves every field at its default; cachedJulianDay is then 0.0, not NaN, so
        // getJulianDay returns 0.
        if (time != 0) {
            setTime(time);
        }
    }

    public final double getJulianDay() {
        if (!Double.isNaN(this.cachedJulianDay)) {
            return this.cachedJulianDay;
        }
        double year = this.year;
        double month = this.month;
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if (month <= 2.0d) {
            month += 12.0d;
            year += -1.0d;
        }
        double centuryCorrection = WeatherUtils.truncateTowardZero(year / 400.0d) - WeatherUtils.truncateTowardZero(year / 100.0d);
        double days = 365.0d * year - 679004.0d + (WeatherUtils.truncateTowardZero(year / 4.0d) + centuryCorrection);
        // 306001 / 10000 is 30.6001; for example, month 3 gives trunc(4 × 30.6001) = 122.
        double dayNumber = WeatherUtils.truncateTowardZero((month + 1.0d) * 306001.0d / 10000.0d) + days + this.day;
        double hours = this.hours;
        double hourOfDay = this.minutes / 60.0d + hours;
        return this.cachedJulianDay = (this.seconds / 3600.0d + hourOfDay) / 24.0d + dayNumber;
    }

    public final void setTime(long time) {
        long second = time / 1000L;
        // Repeated calls within the same whole second return early and keep the cached day count.
        if (this.lastSecond == second) {
            return;
        }
        this.lastSecond = second;
        int dayNumber = (int) (time / 86400000L);
        if (this.dayIndex != dayNumber) {
            this.dayIndex = dayNumber;
            this.year = Clock2.getYear(time);
            this.month = Clock2.getMonth(time) + 1.0d;
            this.day = Clock2.getDayOfMonth(time);
        }
        long msOfDay = time % 86400000L;
        // Hours, minutes and seconds are whole values from integer division; for example,
        // 3,723,000 ms into the day gives 1 h, 2 min, 3 s.
        long msOfHour = (long) (msOfDay - (this.hours = msOfDay / 3600000L) * 3.6E06);
        this.seconds = (long) (msOfHour - (this.minutes = msOfHour / 60000L) * 60000.0) / 1000L;
        this.cachedJulianDay = Double.NaN;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.year);
        sb.append("-");
        sb.append(this.month);
        sb.append("-");
        sb.append(this.day);
        sb.append(" ");
        sb.append(this.hours);
        sb.append(" ");
        if (this.minutes < 10.0d) {
            sb.append("0");
        }
        sb.append(this.minutes);
        return sb.toString();
    }
}
