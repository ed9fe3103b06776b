/*
 * Immutable value describing a fling: start velocity, distance and duration, with value-based
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    /**
     * The constructor takes duration first, unlike the field and toString order. Both floats share
     * a type, so swapping them at a call site still compiles.
     */
    public FlingInfo(long duration, float initialVelocity, float distance) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof FlingInfo)) {
                return false;
            } else {
                FlingInfo other = (FlingInfo) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches the bit-based hash below, so equal objects hash alike.
                if (java.lang.Float.compare(initialVelocity, other.initialVelocity) != 0) {
                    return false;
                } else if (java.lang.Float.compare(distance, other.distance) != 0) {
                    return false;
                } else {
                    return this.duration == other.duration;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash takes the velocity bits times 31, folds in the distance through
        // LangUtil.hashFloat, then adds the duration's hash.
        int result = java.lang.Float.floatToIntBits(initialVelocity) * 31;
        result = LangUtil.hashFloat(distance, result, 31);
        return result + Long.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + this.duration + ")";
    }

}
