/*
 * Holds zero default flags and packedMask, whose shifted term is zero since Math.min(0, 1023) is
 * 0.
 */
package unnamed;

public abstract class MapFlags {
    public static final int defaultFlags = 0;

    // low 50 bits set
    public static final long packedMask = (long) Math.min(0, 1023) << 50 | 0x3ffffffffffffL;
}
