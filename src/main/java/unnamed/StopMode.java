package unnamed;

/**
 * Where a walk of whole steps ends against its destination: on the step past it, or on the step
 * closest to it.
 */
public enum StopMode {
    AFTER_DST,
    CLOSEST_TO_DST
}
