/*
 * Four play-order constants, with no fields or methods of their own.
 */
package unnamed;

public enum PlayOrderMode {
    NONE,
    RANDOM,
    RANDOM_FORWARD,
    TARGET
}
