package unnamed;

/**
 * One sample of a 1-D velocity tracker (Compose's DataPointAtTime): when it was taken and the
 * position then. VelocityTracker1D keeps them in a ring and overwrites them in place.
 */
public final class VelocitySample {
    public long timestamp;
    public float value;
}
