package unnamed;

/**
 * Computes civil sunrise and sunset for a place and time (AppCompat's TwilightCalculator). Only
 * the latest result is kept: state (0 day, 1 night), sunrise and sunset in epoch ms, both -1 when
 * the sun does not cross the civil twilight altitude that day (polar day or night).
 */
public final class SunTimesCalculator {
    /** The shared calculator; made on first use by its callers. */
    public static SunTimesCalculator instance;

    public static final int DAY = 0;
    public static final int NIGHT = 1;

    private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180.0f);
    // Element of the equation of time, and the solar transit correction.
    private static final float J0 = 0.0009f;
    // Civil twilight: the sun 6 degrees below the horizon.
    private static final float ALTITUDE_CORRECTION_CIVIL_TWILIGHT = -0.104719755f;
    // Coefficients of the equation of the center.
    private static final float C1 = 0.0334196f;
    private static final float C2 = 0.000349066f;
    private static final float C3 = 0.000005236f;
    private static final float OBLIQUITY = 0.40927971f;
    // Java time of 2000-01-01 12:00 UTC.
    private static final long UTC_2000 = 946728000000L;
    private static final long DAY_IN_MILLIS = 86400000L;

    public long sunset;
    public long sunrise;
    public int state;

    public void calculate(double latitude, double longitude, long time) {
        final float daysSince2000 = (float) (time - UTC_2000) / DAY_IN_MILLIS;
        // Mean anomaly.
        final float meanAnomaly = 6.24006f + daysSince2000 * 0.01720197f;
        // True anomaly.
        final double trueAnomaly = meanAnomaly + C1 * Math.sin(meanAnomaly)
                + C2 * Math.sin(2 * meanAnomaly) + C3 * Math.sin(3 * meanAnomaly);
        // Ecliptic longitude of the sun: true anomaly plus the perihelion.
        final double solarLng = trueAnomaly + 1.796593063d + Math.PI;
        // Solar transit in days since 2000.
        final double arcLongitude = -longitude / 360;
        float n = Math.round(daysSince2000 - J0 - arcLongitude);
        double solarTransitJ2000 = n + J0 + arcLongitude + 0.0053d * Math.sin(meanAnomaly)
                + -0.0069d * Math.sin(2 * solarLng);
        // Declination of the sun.
        double solarDec = Math.asin(Math.sin(solarLng) * Math.sin(OBLIQUITY));
        final double latRad = latitude * DEGREES_TO_RADIANS;
        double cosHourAngle = (Math.sin(ALTITUDE_CORRECTION_CIVIL_TWILIGHT)
                - Math.sin(latRad) * Math.sin(solarDec)) / (Math.cos(latRad) * Math.cos(solarDec));
        if (cosHourAngle >= 1) {
            // The sun stays below the twilight altitude all day.
            state = NIGHT;
            sunset = -1;
            sunrise = -1;
            return;
        } else if (cosHourAngle <= -1) {
            // The sun stays above it all day.
            state = DAY;
            sunset = -1;
            sunrise = -1;
            return;
        }
        double hourAngle = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
        sunset = Math.round((solarTransitJ2000 + hourAngle) * DAY_IN_MILLIS) + UTC_2000;
        sunrise = Math.round((solarTransitJ2000 - hourAngle) * DAY_IN_MILLIS) + UTC_2000;
        if (sunrise < time && sunset > time) {
            state = DAY;
        } else {
            state = NIGHT;
        }
    }
}
