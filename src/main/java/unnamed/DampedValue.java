/*
 * An Area built from a start and end value, with the duration defaulting to 1500 and the limit to
 * NaN.
 */
package unnamed;

public class DampedValue extends Area {

    public DampedValue(float start, float end) {
        super(start, 1500.0f, end, Float.NaN);
    }

    /**
     * Returns Diagnostics.scaleOffset applied to the shared random provider, the span max - min,
     * and min.
     */
    public final float interpolate() {
        float min = this.min;
        float range = this.max - min;
        return Diagnostics.scaleOffset(RandomGenerator.PROVIDER, range, min);
    }

    public DampedValue(float start, float duration, float end, float limit) {
        super(start, duration, end, limit);
    }
}
