/*
 * Two traversal directions, top-down and bottom-up. The enum declares no behaviour of its own.
 */
package unnamed;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP;
}
