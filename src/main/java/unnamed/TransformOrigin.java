/*
 * Wraps one packed long of two float coordinates, with CENTER packing 0.5 and 0.5. Equality,
 * hashing and toString depend only on that packed value.
 */
package unnamed;

public final class TransformOrigin {
    public static final int NONE = 0;
    public static final long CENTER = InlineDensity.pack(0.5f, 0.5f);
    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Static so a packed value can be printed without building an instance.
     */
    public static String toString_impl(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ')';
    }

    public final boolean equals(Object obj) {
        return obj instanceof TransformOrigin && this.packedValue == ((TransformOrigin) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
