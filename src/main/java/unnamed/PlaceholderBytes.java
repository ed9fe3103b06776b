package unnamed;

/**
 * A byte array held as one value, as the byte-array serializer hands it out and takes it in.
 */
public final class PlaceholderBytes {
    public final byte[] bytes;

    public PlaceholderBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
