package unnamed;

/**
 * The sizes of a prefetched lazy item's placeables, each packed in a long (width in the high 32
 * bits, height in the low 32 bits).
 */
public final class PackedSizeList {
    public final long[] sizes;

    public PackedSizeList(long[] sizes) {
        this.sizes = sizes;
    }

    public final int count() {
        return this.sizes.length;
    }

    public final long get(int index) {
        return this.sizes[index];
    }
}
