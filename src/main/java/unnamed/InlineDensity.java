/*
 * Packs two floats, density and font scale, into one long and renders such a long as text;
 * UNSPECIFIED packs two NaNs.
 */
package unnamed;

public abstract class InlineDensity {
    public static final int DEFAULT_TYPE = 0;
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);

    public static long pack(float f, float f2) {
        // The first float goes in the high 32 bits and the second in the low 32 bits. The mask
        // stops a negative bit pattern from sign-extending over the high half.
        return (((long) Float.floatToRawIntBits(f2)) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    public static String describe(long j) {
        StringBuilder sb = new StringBuilder("InlineDensity(density=");
        sb.append(Float.intBitsToFloat((int) (j >> 32)));
        sb.append(", fontScale=");
        sb.append(Float.intBitsToFloat((int) (j & 4294967295L)));
        sb.append(")");

        return sb.toString();
    }
}
