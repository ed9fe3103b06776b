/*
 * Declares two attachment positions, FOOT and HEAD, as enum constants.
 */
package unnamed;

public enum AttachPoint {
  FOOT, HEAD;
}
