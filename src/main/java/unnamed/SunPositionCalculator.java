/*
 * Works out the positions of two sky bodies for a given time and observer, and stores them in one
 * result object that is reused on every call. updateTime sets the clock and clears the per-day
 * caches when the day changes. computePosition then fills the start and end positions, the sun
 * fields, a phase between 0 and 1, a flag from comparing with the next day, and an angle in
 * degrees. The scratch vectors and the result are shared, so calls must not overlap.
 */
package unnamed;

public final class SunPositionCalculator {
    /**
     * Day index of the last time set, used to notice when the day changes.
     */
    public int cachedValue;
    public boolean inverted;
    public boolean initialized;
    /**
     * NaN means the angle is recomputed on the next computePosition.
     */
    public double cachedAngle = Double.NaN;
    public final JulianDate clock = new JulianDate(0L);
    public final ValuePair2 result;
    public final SkyPosition scratchVectorA;
    public final SkyPosition scratchVectorB;
    public final SkyPosition scratchVectorC;

    public SunPositionCalculator() {
        ValuePair2 pair = new ValuePair2();
        pair.start = new SkyPosition(3);
        pair.end = new SkyPosition(3);
        pair.length = 0.5d;
        pair.closed = true;
        this.result = pair;
        this.scratchVectorA = new SkyPosition(1);
        this.scratchVectorB = new SkyPosition(2);
        this.scratchVectorC = new SkyPosition(3);
    }

    /** The landscape editor's names: setTime = updateTime, update = computePosition, sun = the result's sun. */
    public final void setTime(long time) {
        updateTime(time);
    }

    public final void update(SkyPosition position) {
        computePosition(position);
    }

    /** The moment's name for computePosition. */
    public final ValuePair2 compute(SkyPosition position) {
        return computePosition(position);
    }

    public final SunMoonState.Sun getSun() {
        return this.result.sun;
    }

    /**
     * Uses new vectors rather than the scratch ones, so it leaves the cached result untouched.
     */
    public final SkyPosition computeRotation(SkyPosition position) {
        double julianDay = this.clock.getJulianDay();
        SkyPosition position2 = new SkyPosition(1);
        SkyPosition.fillPosition(julianDay, position2);
        SkyPosition position3 = new SkyPosition(2);
        position2.toEquatorial(position3);
        SkyPosition position4 = new SkyPosition(3);
        position3.convertToHorizontal(position, julianDay, position4);
        return position4;
    }

    public final void updateTime(long time) {
        // A time of zero is treated as missing and leaves the clock unchanged.
        if (time == 0L) {
            DebugLog.log("gmt is NaN, skipped");
            return;
        }
        JulianDate clock = this.clock;
        clock.setTime(time);
        int cachedValue = this.cachedValue;
        int i = clock.dayIndex;
        // A new day clears the cached flag and angle, so both are worked out again on the next
        // computation.
        if (cachedValue != i) {
            this.cachedValue = i;
            this.initialized = false;
            this.cachedAngle = Double.NaN;
        }
    }

    public final ValuePair2 computePosition(SkyPosition skyPosition) {
        JulianDate julianDate = this.clock;
        double julianDay = julianDate.getJulianDay();
        SkyPosition skyPosition2 = this.scratchVectorA;
        SkyPosition.fillPosition(julianDay, skyPosition2);
        double d = skyPosition2.longitude;
        // The first body goes through ecliptic, equatorial and horizontal forms in the shared
        // scratch vectors.
        SkyPosition skyPosition3 = this.scratchVectorB;
        skyPosition2.toEquatorial(skyPosition3);
        SkyPosition skyPosition4 = this.scratchVectorC;
        skyPosition3.convertToHorizontal(skyPosition, julianDay, skyPosition4);
        ValuePair2 valuePair2 = this.result;
        SkyPosition start = valuePair2.start;
        start.latitude = skyPosition4.latitude;
        start.longitude = skyPosition4.longitude;
        // The horizontal position holds the azimuth in latitude and the altitude in longitude.
        valuePair2.sun.elevation = skyPosition4.longitude;
        valuePair2.sun.position.altitude = skyPosition4.longitude;
        valuePair2.sun.position.azimuth = skyPosition4.latitude;
        double d2 = skyPosition3.latitude;
        double d3 = skyPosition3.longitude;
        // The second body reuses the same scratch vectors, so values from the first body needed
        // later are saved in locals first.
        SkyPosition.fillPositionInverted(julianDay, skyPosition2);
        double d4 = skyPosition2.longitude;
        skyPosition2.toEquatorial(skyPosition3);
        skyPosition3.convertToHorizontal(skyPosition, julianDay, skyPosition4);
        SkyPosition end = valuePair2.end;
        end.latitude = skyPosition4.latitude;
        end.longitude = skyPosition4.longitude;
        double d5 = skyPosition3.latitude;
        double d6 = skyPosition3.longitude;
        // Maps the longitude gap onto 0 to 1. A gap of 0 gives (cos π + 1) / 2 = 0, and a gap of π
        // gives (cos 0 + 1) / 2 = 1.
        double phase = (Math.cos(3.141592653589793d - (d - d4)) + 1.0d) / 2.0d;
        if (!this.initialized) {
            // Compares with the value one day later, then restores the date
            this.initialized = true;
            // Clearing the cached Julian day makes getJulianDay recompute it after the day is
            // moved.
            julianDate.cachedJulianDay = Double.NaN;
            julianDate.day += 1.0d;
            double julianDay2 = julianDate.getJulianDay();
            SkyPosition skyPosition5 = new SkyPosition(1);
            SkyPosition.fillPosition(julianDay2, skyPosition5);
            SkyPosition skyPosition6 = new SkyPosition(1);
            SkyPosition.fillPositionInverted(julianDay2, skyPosition6);
            double nextDifference = skyPosition5.longitude - skyPosition6.longitude;
            julianDate.day += -1.0d;
            julianDate.cachedJulianDay = Double.NaN;
            // True when the same measure one day later is larger, meaning it is still rising; this
            // runs once per day.
            this.inverted = (Math.cos(3.141592653589793d - nextDifference) + 1.0d) / 2.0d > phase;
        }
        if (Double.isNaN(this.cachedAngle)) {
            // Angle from the two bodies' equatorial coordinates, converted from radians to degrees
            // and computed only once per day.
            this.cachedAngle = Math.atan2(Math.sin(d2 - d5) * Math.cos(d3), (Math.cos(d6) * Math.sin(d3)) - (Math.cos(d5 - d2) * (Math.sin(d6) * Math.cos(d3)))) / 3.141592653589793d * 180.0d;
        }
        // The same result object is returned on every call, so callers must copy any values they
        // keep.
        valuePair2.length = phase;
        valuePair2.closed = this.inverted;
        valuePair2.angle = this.cachedAngle;
        return valuePair2;
    }
}
