package unnamed;

/**
 * The fling physics of Android's Scroller (Compose's FlingCalculator): how far and how long a
 * fling of a given velocity in pixels per second goes, under the given friction and density.
 */
public final class FlingMath {
    /** Standard gravity, in m/s^2. */
    private static final float GRAVITY_EARTH = 9.80665f;
    private static final float INCHES_PER_METER = 39.37f;
    /** The velocity ratio at the inflection of the fling curve. */
    private static final float INFLECTION = 0.35f;

    public final float friction;
    /** The physical deceleration coefficient for the screen density (pixels per second^2). */
    public final float coefficient;

    public FlingMath(float friction, UnitConverter density) {
        this.friction = friction;
        this.coefficient = GRAVITY_EARTH * INCHES_PER_METER * density.getScale() * 160.0f * 0.84f;
    }

    public final double splineDeceleration(float velocity) {
        return Math.log(INFLECTION * Math.abs(velocity) / (this.friction * this.coefficient));
    }

    public final FlingInfo flingInfo(float velocity) {
        double deceleration = splineDeceleration(velocity);
        double rateMinusOne = FlingConstants.decelerationRate - 1.0;
        float distance = (float) (this.friction * this.coefficient * Math.exp(FlingConstants.decelerationRate / rateMinusOne * deceleration));
        long duration = (long) (1000.0 * Math.exp(deceleration / rateMinusOne));
        return new FlingInfo(duration, velocity, distance);
    }
}
