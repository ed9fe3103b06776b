/*
 * Three faces with fixed ordinals: FRONT 0, BACK 1, SIDE 2.
 */
package unnamed;

public enum Face {
    FRONT,
    BACK,
    SIDE
}
