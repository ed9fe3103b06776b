/*
 * A ByteString that views a window of a byte array, starting at offset and spanning length bytes.
 * Every index a caller passes is relative to the window and is shifted by offset before data is
 * read.
 */
package unnamed;

public final class SubByteString extends ByteString {
    public final int length;
    public final int offset;

    public SubByteString(byte[] array, int offset, int length) {
        super(array);
        // Checks the window from offset up to offset + length against array.length before either
        // field is set.
        ByteString.checkOffsetAndCount(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final byte byteAt(int index) {
        // One sign test covers both bounds: length - (index + 1) goes negative when index >=
        // length, index itself is negative when below 0, and OR keeps the sign bit. With length 4,
        // index 4 gives -1 | 4, which is negative, while index 3 gives 0 | 3.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringConcat.appendInt(index, "Index < 0: "));
            } else {
                throw new ArrayIndexOutOfBoundsException(CommonUtils.concatMixed("Index > length: ", index, length, ", "));
            }
        } else {
            return data[offset + index];
        }
    }

    @Override
    public final byte internalByteAt(int index) {
        // No bounds check here, unlike byteAt; callers must keep index inside the window.
        return data[offset + index];
    }

    @Override
    public final void copyTo(int i, byte[] dest) {
        // Copies the first i bytes of the window to the start of dest.
        System.arraycopy(data, offset, dest, 0, i);
    }
}
