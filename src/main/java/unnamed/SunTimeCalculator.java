/*
 * Computes one day's sunrise and sunset with the sunrise equation and stores them, with a day or
 * night state, in instance fields read after calculateSunTimes.
 */
package unnamed;

public final class SunTimeCalculator {
    public static SunTimeCalculator instance;

    // 0 while the sun is above the horizon, 1 otherwise
    public int polarState;
    public long sunriseMillis;
    public long sunsetMillis;

    // Times are in milliseconds, counted from 2000-01-01 12:00 UTC inside the formula
    public final void calculateSunTimes(double lat, double lng, long dateMillis) {
        // 8.64E7 is milliseconds per day; days is a fractional day count held in a float.
        float days = (dateMillis - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double lambda = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngFraction = -lng / 360.0;
        // jnoon rounds to the nearest solar noon for the longitude; transit then adds the anomaly
        // and ecliptic-longitude corrections.
        double jnoon = Math.round(days - 0.0009F - lngFraction) + 0.0009F + lngFraction;
        double transitBase = Math.sin(anomaly) * 0.0053 + jnoon;
        double transit = Math.sin(2.0 * lambda) * -0.0069 + transitBase;
        double delta = Math.asin(Math.sin(0.4092797040939331) * Math.sin(lambda));
        double phi = 0.01745329238474369 * lat;
        double cosOmega = (Math.sin(-0.10471975803375244) - Math.sin(delta) * Math.sin(phi)) / (Math.cos(delta) * Math.cos(phi));
        // cosOmega at or above 1 means the sun never reaches the target altitude that day, at or
        // below -1 that it never drops below it; both leave the times at -1.
        if (cosOmega >= 1.0) {
            this.polarState = 1;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
        } else if (cosOmega <= -1.0) {
            this.polarState = 0;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
        } else {
            // j1 is the half-day arc as a fraction of a day; sunrise and sunset lie that far
            // either side of transit.
            double j1 = (float) (Math.acos(cosOmega) / 6.283185307179586);
            long millis = Math.round((transit + j1) * 8.64E07) + 946728000000L;
            this.sunsetMillis = millis;
            long millis2 = Math.round((transit - j1) * 8.64E07) + 946728000000L;
            this.sunriseMillis = millis2;
            // polarState is 0 only when dateMillis falls strictly between the computed sunrise and
            // sunset.
            if (millis2 < dateMillis && millis > dateMillis) {
                this.polarState = 0;
            } else {
                this.polarState = 1;
            }
        }
    }
}
