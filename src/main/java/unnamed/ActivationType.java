/*
 * Two activation kinds, RAIN and TOUCH, compared as enum constants.
 */
package unnamed;

public enum ActivationType {
   RAIN,
   TOUCH;
}
