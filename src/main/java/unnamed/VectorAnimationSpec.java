package unnamed;

/**
 * An animation over the components of a Measurer vector: its value, velocity and end velocity at
 * a play time, and its duration.
 */
public interface VectorAnimationSpec {
    boolean isInfinite();

    Measurer getValueFromNanos(long playTimeNanos, Measurer initialValue, Measurer targetValue, Measurer initialVelocity);

    Measurer getVelocityFromNanos(long playTimeNanos, Measurer initialValue, Measurer targetValue, Measurer initialVelocity);

    Measurer getEndVelocity(Measurer initialValue, Measurer targetValue, Measurer initialVelocity);

    long getDurationNanos(Measurer initialValue, Measurer targetValue, Measurer initialVelocity);
}
