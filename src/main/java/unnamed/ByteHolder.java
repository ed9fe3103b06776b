/*
 * Keeps a byte array in a final field, stored as passed without copying.
 */
package unnamed;

public final class ByteHolder {
    public final byte[] bytes;

    public ByteHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
