/*
 * Three throttling modes: ignore, respect performance, or respect all.
 */
package unnamed;

public enum ThrottleMode {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;

}
