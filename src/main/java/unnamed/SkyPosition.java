/*
 * Holds a pair of angles and converts sky positions: two static series fill in the ecliptic
 * positions of the sun and moon for a day number, toEquatorial rotates such a position in radians,
 * and convertToHorizontal turns that result, an observer position in degrees and a time into
 * azimuth and elevation in degrees. The two fields change meaning by stage: after toEquatorial
 * latitude holds the angle around the axis and longitude the angle from the plane, and after
 * convertToHorizontal latitude is azimuth and longitude elevation. format only affects toString.
 */
package unnamed;

public final class SkyPosition {
    /**
     * Selects toString's layout: 0 prints lat/lon, 3 prints azimuth and elevation, anything else
     * falls back to Object.toString.
     */
    public final int format;
    public double latitude;
    public double longitude;

    /**
     * Coordinates start at 0.0 rather than NaN, so toString in format 0 prints them instead of
     * "Missing".
     */
    public SkyPosition(int format) {
        this.format = format;
        this.latitude = 0.0;
        this.longitude = 0.0;
    }

    @Override
    public String toString() {
        int i = this.format;
        if (i != 0) {
            return i != 3 ? super.toString() : "azimuth  " + this.latitude + "\nelevation  " + this.longitude;
        }
        double d = this.longitude;
        double d2 = this.latitude;
        // Either coordinate being NaN prints "Missing".
        if (Double.isNaN(d2) || Double.isNaN(d)) {
            return "Missing";
        }
        return "(lat=" + d2 + ", lon=" + d + ")";
    }

    /**
     * Always format 0.
     */
    public SkyPosition(double d, double d2) {
        this.format = 0;
        this.latitude = d;
        this.longitude = d2;
    }

    // Rotates the coordinates by the obliquity of the ecliptic (cos and sin of about 23.44 degrees)
    public void toEquatorial(SkyPosition skyPosition) {
        double atan2;
        double d;
        double d2 = this.latitude;
        // The general branch gives the same values for latitude 0; this one just skips the terms
        // that would be multiplied by zero.
        if (d2 == 0.0) {
            double cos = Math.cos(this.longitude);
            double sin = Math.sin(this.longitude);
            double d3 = 0.917482062 * sin;
            atan2 = Math.atan2(d3, cos);
            // atan2 returns (-π, π]; adding 2π to negatives keeps the first output angle in [0,
            // 2π). Example: -π/2 becomes 3π/2.
            if (atan2 < 0.0) {
                atan2 += 6.283185307179586;
            }
            d = Math.atan2(sin * 0.3977771559, Math.sqrt(d3 * d3 + cos * cos));
        } else {
            double cos2 = Math.cos(d2);
            double cos3 = Math.cos(this.longitude) * cos2;
            double sin2 = Math.sin(this.longitude) * cos2;
            double sin3 = Math.sin(this.latitude);
            double d4 = sin2 * 0.917482062 - sin3 * 0.3977771559;
            double atan22 = Math.atan2(d4, cos3);
            if (atan22 < 0.0) {
                atan22 += 6.283185307179586;
            }
            double atan23 = Math.atan2(sin3 * 0.917482062 + sin2 * 0.3977771559, Math.sqrt(d4 * d4 + cos3 * cos3));
            atan2 = atan22;
            d = atan23;
        }
        // The target may be this same object, since every input is read before these writes;
        // latitude gets the wrapped angle and longitude an angle in [-π/2, π/2], because its atan2
        // runs against a non-negative length.
        skyPosition.latitude = atan2;
        skyPosition.longitude = d;
    }

    /**
     * Reads this as the output of toEquatorial (radians) and skyPosition as an observer latitude
     * and longitude in degrees, and writes azimuth into skyPosition2.latitude and elevation into
     * skyPosition2.longitude, both in degrees; d goes only to WeatherUtils.siderealTime.
     */
    public void convertToHorizontal(SkyPosition skyPosition, double d, SkyPosition skyPosition2) {
        double siderealAngle = WeatherUtils.siderealTime(d);
        double d2 = skyPosition.latitude * 3.141592653589793 / 180.0;
        double d3 = skyPosition.longitude * 3.141592653589793 / 180.0;
        double cos = Math.cos(d2);
        double sin = Math.sin(d2);
        // d4 is the sidereal angle plus the observer longitude minus the first stored angle, the
        // turn applied before the frame is tilted to the observer latitude.
        double d4 = siderealAngle + d3 - this.latitude;
        double cos1 = Math.cos(this.longitude);
        double cos2 = Math.cos(d4) * cos1;
        double sin2 = Math.sin(d4) * cos1;
        double sin3 = Math.sin(this.longitude);
        double d5 = cos2 * sin - sin3 * cos;
        double atan2 = Math.atan2(sin2, d5);
        if (atan2 > 3.141592653589793) {
            atan2 -= 3.141592653589793;
        } else {
            atan2 += 3.141592653589793;
        }
        // Elevation comes from atan2 against a non-negative length, so it lies in [-90, 90]
        // degrees after conversion.
        double atan22 = Math.atan2(sin3 * sin + cos2 * cos, Math.sqrt(sin2 * sin2 + d5 * d5));
        skyPosition2.latitude = atan2 * 180.0 / 3.141592653589793;
        skyPosition2.longitude = atan22 * 180.0 / 3.141592653589793;
    }
    /**
     * The sun's ecliptic position (format 1: longitude in radians, latitude 0) at the given
     * modified julian day, by the low-precision series of Montenbruck and Pfleger's MiniSun;
     * toEquatorial then rotates it by the same obliquity (23.43929 degrees).
     */
    public static void fillPosition(double mjd, SkyPosition target) {
        // t counts 36525-day spans from day 51544.5, so day 51544.5 gives t = 0 and day 88069.5
        // gives t = 1.
        double t = (mjd - 51544.5) / 36525.0;
        double m = 6.283185307179586 * frac(0.993133 + 99.997361 * t);
        // Terms in arcseconds are divided by 1,296,000 (360 × 3600) to become fractions of a turn;
        // frac keeps the sum in [0, 1), so longitude lands in [0, 2π).
        target.longitude = 6.283185307179586 * frac(0.7859453 + m / 6.283185307179586 + (6893.0 * Math.sin(m) + 72.0 * Math.sin(2.0 * m) + 6191.2 * t) / 1296.0e3);
        target.latitude = 0.0;
    }

    /**
     * The moon's ecliptic position (format 1: longitude and latitude in radians) at the given
     * modified julian day, by Montenbruck and Pfleger's MiniMoon series (about a minute of arc);
     * SunPositionCalculator reads the longitude difference to the sun as the phase.
     */
    public static void fillPositionInverted(double mjd, SkyPosition target) {
        // arcs is arcseconds per radian, about 206,265, used to turn the latitude terms into
        // radians.
        double arcs = 3600.0 * 180.0 / Math.PI;
        double t = (mjd - 51544.5) / 36525.0;
        double l0 = frac(0.606433 + 1336.855225 * t);
        double l = 6.283185307179586 * frac(0.374897 + 1325.552410 * t);
        double ls = 6.283185307179586 * frac(0.993133 + 99.997361 * t);
        double d = 6.283185307179586 * frac(0.827361 + 1236.853086 * t);
        double f = 6.283185307179586 * frac(0.259086 + 1342.227825 * t);
        double dl = 22640.0 * Math.sin(l) - 4586.0 * Math.sin(l - 2.0 * d) + 2370.0 * Math.sin(2.0 * d) + 769.0 * Math.sin(2.0 * l)
                - 668.0 * Math.sin(ls) - 412.0 * Math.sin(2.0 * f) - 212.0 * Math.sin(2.0 * l - 2.0 * d) - 206.0 * Math.sin(l + ls - 2.0 * d)
                + 192.0 * Math.sin(l + 2.0 * d) - 165.0 * Math.sin(ls - 2.0 * d) - 125.0 * Math.sin(d) - 110.0 * Math.sin(l + ls)
                + 148.0 * Math.sin(l - ls) - 55.0 * Math.sin(2.0 * f - 2.0 * d);
        double s = f + (dl + 412.0 * Math.sin(2.0 * f) + 541.0 * Math.sin(ls)) / arcs;
        double h = f - 2.0 * d;
        double n = -526.0 * Math.sin(h) + 44.0 * Math.sin(l + h) - 31.0 * Math.sin(-l + h) - 23.0 * Math.sin(ls + h)
                + 11.0 * Math.sin(-ls + h) - 25.0 * Math.sin(-2.0 * l + f) + 21.0 * Math.sin(-l + f);
        // dl is in arcseconds and becomes a fraction of a turn just as in the sun's series; frac
        // keeps longitude in [0, 2π).
        target.longitude = 6.283185307179586 * frac(l0 + dl / 1296.0e3);
        // Example: if sin(s) were 1 and n 0, latitude would be 18,520 / 206,265 ≈ 0.0898 radians,
        // about 5.1 degrees.
        target.latitude = (18520.0 * Math.sin(s) + n) / arcs;
    }

    /**
     * Fractional part that stays in [0, 1) for negative inputs too: frac(-0.25) is 0.75, because
     * floor rounds toward negative infinity.
     */
    private static double frac(double x) {
        return x - Math.floor(x);
    }
}
