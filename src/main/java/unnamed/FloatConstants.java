/*
 * Holds one float constant, the IEEE 754 bit pattern 0x3F000000, which is 0.5.
 */
package unnamed;

public abstract class FloatConstants {
    public static final float HALF = Float.intBitsToFloat(0x3F000000);
}
