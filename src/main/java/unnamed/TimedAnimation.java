package unnamed;

/**
 * An animation of a value through its vector form (Compose's Animation): its duration, its value
 * and velocity at a play time in nanoseconds, its target and its converter.
 */
public interface TimedAnimation {
    long getDurationNanos();

    boolean isInfinite();

    Measurer getVelocityVector(long playTimeNanos);

    Object getValueAt(long playTimeNanos);

    Object getTargetValue();

    boolean isFinishedAt(long playTimeNanos);

    VectorConverter getConverter();
}
