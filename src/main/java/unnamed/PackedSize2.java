/*
 * Wraps one long holding two 32-bit halves, printed as high x low, with equality and hashing on
 * the whole long.
 */
package unnamed;

public final class PackedSize2 {

    public final long packedSize;

    public PackedSize2(long packedSize) {
        this.packedSize = packedSize;
    }

    public static final boolean sameSize(long j, long j2) {
        return j == j2;
    }

    public static String formatSize(long packedSize) {
        // High word first: (3L << 32) | 4 prints "3 x 4"; a low word above 0x7FFFFFFF prints
        // negative after the int cast.
        return ((int) (packedSize >> 32)) + " x " + ((int) (packedSize & 0xFFFFFFFFL));
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof PackedSize2 && this.packedSize == ((PackedSize2) object).packedSize;
    }

    @Override
    public final int hashCode() {
        long l = this.packedSize;
        return (int) (l ^ (l >>> 32));
    }

    @Override
    public final String toString() {
        return formatSize(packedSize);
    }
}
