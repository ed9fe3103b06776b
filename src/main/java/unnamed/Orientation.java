/*
 * Two layout directions, Vertical and Horizontal, as enum constants.
 */
package unnamed;

public enum Orientation {
  Vertical,
  Horizontal;
}
