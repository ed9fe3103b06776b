package unnamed;

/**
 * Constants of the half-float (Float16) conversion that colour unpacking uses.
 */
public abstract class HalfFloat {
    /**
     * The float whose bits are the denormal magic 126 << 23 (0.5): a denormal half's mantissa added
     * to these bits, minus this value, gives the denormal's value.
     */
    public static final float denormalOffset = Float.intBitsToFloat(126 << 23);
}
