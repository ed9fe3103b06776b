package unnamed;

/**
 * Two motion modes: one with inertia and one without inertia.
 */
public enum MotionMode {
    INERTIA,
    NO_INERTIA
}
