/*
 * Scale mode that ignores both sizes and always returns a ratio of 1.0 on each axis, packed as two
 * floats in one long.
 */
package unnamed;

public final class FixedScale implements ScaleMode {
    @Override
    public final long computeScaleRatio(long size, long targetSize) {
        // The high 32 bits hold the first 1.0f and the low 32 bits the second; the mask stops sign
        // extension.
        long packed = (((long) Float.floatToRawIntBits(1.0f)) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L);
        // the read only forces class initialization
        int marker = ScaleFactors.initMarker;
        return packed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FixedScale) {
            return Float.compare(1.0f, 1.0f) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
