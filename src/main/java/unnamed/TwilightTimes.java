package unnamed;

/**
 * When the sun or the moon rises and sets on one local day at a place. kind is "sunRiseSet"
 * (the sun's upper edge at the horizon), "civilianTwilight" (the sun 6 degrees below it) or
 * "moonRiseSet". start and end are the local hours of the rise and the set, NaN where the body
 * does not cross the horizon that day; getSunrise() and getSunset() give them as local clock
 * times (ms of the place's time zone, as its callers format them; 0 when missing).
 */
public final class TwilightTimes {
    private static final double RAD = Math.PI / 180.0;
    private static final long HOUR = 3600000L;
    private static final long STEP = 600000L;

    public final String kind;
    public final float timeZone;
    public final long dayStartGmt;
    public double start = Double.NaN;
    public double end = Double.NaN;
    public double startHour = Double.NaN;
    public double endHour = Double.NaN;
    private long riseGmt;
    private long setGmt;

    public TwilightTimes(SkyPosition position, long time, float timeZone, String kind) {
        this.kind = kind;
        this.timeZone = timeZone;
        long localDayStart = Clock2.getStartOfDay(Clock2.applyTimeOffset(time, timeZone));
        this.dayStartGmt = Clock2.localToUtc(localDayStart, timeZone);
        double horizon = "civilianTwilight".equals(kind) ? -6.0 : "moonRiseSet".equals(kind) ? 0.125 : -0.833;
        boolean moon = "moonRiseSet".equals(kind);
        double previous = altitude(moon, this.dayStartGmt, position) - horizon;
        for (long t = this.dayStartGmt + STEP; t <= this.dayStartGmt + 24 * HOUR; t += STEP) {
            double current = altitude(moon, t, position) - horizon;
            if (previous < 0.0 != current < 0.0) {
                // The crossing lies between the two steps, where the line through them meets zero.
                long crossing = t - STEP + (long) (STEP * (previous / (previous - current)));
                if (current >= 0.0) {
                    if (this.riseGmt == 0L) {
                        this.riseGmt = crossing;
                    }
                } else if (this.setGmt == 0L) {
                    this.setGmt = crossing;
                }
            }
            previous = current;
        }
        if (this.riseGmt != 0L) {
            this.start = (this.riseGmt - this.dayStartGmt) / (double) HOUR;
            this.startHour = this.start;
        }
        if (this.setGmt != 0L) {
            this.end = (this.setGmt - this.dayStartGmt) / (double) HOUR;
            this.endHour = this.end;
        }
    }

    public final long getSunrise() {
        return Clock2.applyTimeOffset(this.riseGmt, this.timeZone);
    }

    public final long getSunset() {
        return Clock2.applyTimeOffset(this.setGmt, this.timeZone);
    }

    // The rise and the set as ms after the start of the local day (0 where the body does not
    // cross the horizon that day).
    public final long getRiseTime() {
        return (long) (this.start * HOUR);
    }

    public final long getSetTime() {
        return (long) (this.end * HOUR);
    }

    // Polar day or polar night: the body neither rises nor sets on this local day (BirdSpawner
    // spawns no birds then).
    public final boolean isPolar() {
        return this.riseGmt == 0L && this.setGmt == 0L;
    }

    // Degrees above the horizon of the sun or the moon at the place and GMT time.
    private static double altitude(boolean moon, long gmt, SkyPosition position) {
        double d = (gmt - 946728000000L) / 86400000.0;
        double[] equatorial = moon ? moonPosition(d) : sunPosition(d);
        double ra = equatorial[0];
        double dec = equatorial[1];
        double siderealTime = normalize(280.46061837 + 360.98564736629 * d + position.longitude);
        double hourAngle = (siderealTime - ra) * RAD;
        double lat = position.latitude * RAD;
        double sinAlt = Math.sin(lat) * Math.sin(dec * RAD) + Math.cos(lat) * Math.cos(dec * RAD) * Math.cos(hourAngle);
        return Math.asin(sinAlt) / RAD;
    }

    // Right ascension and declination (degrees) of the sun, d days after J2000.
    private static double[] sunPosition(double d) {
        double g = normalize(357.529 + 0.98560028 * d) * RAD;
        double q = normalize(280.459 + 0.98564736 * d);
        double lambda = (q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)) * RAD;
        return equatorial(lambda, 0.0, d);
    }

    // Right ascension and declination (degrees) of the moon, d days after J2000, to about a
    // degree.
    private static double[] moonPosition(double d) {
        double l = normalize(218.316 + 13.176396 * d);
        double m = normalize(134.963 + 13.064993 * d) * RAD;
        double f = normalize(93.272 + 13.229350 * d) * RAD;
        double lambda = (l + 6.289 * Math.sin(m)) * RAD;
        double beta = 5.128 * Math.sin(f) * RAD;
        return equatorial(lambda, beta, d);
    }

    private static double[] equatorial(double lambda, double beta, double d) {
        double e = (23.439 - 0.0000004 * d) * RAD;
        double ra = Math.atan2(Math.sin(lambda) * Math.cos(e) - Math.tan(beta) * Math.sin(e), Math.cos(lambda));
        double dec = Math.asin(Math.sin(beta) * Math.cos(e) + Math.cos(beta) * Math.sin(e) * Math.sin(lambda));
        return new double[]{normalize(ra / RAD), dec / RAD};
    }

    private static double normalize(double degrees) {
        double value = degrees % 360.0;
        return value < 0.0 ? value + 360.0 : value;
    }
}
