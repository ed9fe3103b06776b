/*
 * Three named ways to act when a buffer overflows.
 */
package unnamed;

public enum OverflowStrategy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    OverflowStrategy() {
    }
}
