/*
 * Names two constants, Lsq2 and Impulse, with no fields or behavior.
 */
package unnamed;

public enum ImpulseType {

    Lsq2,

    Impulse
}
