package unnamed;

/**
 * A value packed into one long, held as an object (the constraints of a prefetched grid item).
 */
public final class PackedValue {
    public final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }
}
