/*
 * Fixed record of one payload piece: an int type, its byte array as given, and whether it is the
 * final piece.
 */
package unnamed;

public final class PayloadChunk {
    public final int type;
    public final byte[] data;
    public final boolean isFinal;

    public PayloadChunk(int i, byte[] bArr, boolean z) {
        this.type = i;
        this.data = bArr;
        this.isFinal = z;
    }
}
