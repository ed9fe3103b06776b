/*
 * Four corner positions, each a top or bottom paired with a left or right.
 */
package unnamed;

/**
 * Corner positions.
 */
public enum Corner {

    TOP_LEFT,

    TOP_RIGHT,

    BOTTOM_LEFT,

    BOTTOM_RIGHT;

    Corner() { }
}
