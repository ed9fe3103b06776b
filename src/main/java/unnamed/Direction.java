/*
 * Three orientation choices: vertical, horizontal, or both together.
 */
package unnamed;

public enum Direction {
    Vertical,
    Horizontal,
    Both
}
