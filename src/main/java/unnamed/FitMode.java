/*
 * Enum of exactly two constants, FILL and FIT, with no fields.
 */
package unnamed;

public enum FitMode {
  FILL,
  FIT;
}
