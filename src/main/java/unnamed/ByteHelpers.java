package unnamed;

/**
 * Byte helpers of the okio copy: hex digit decoding and the end check of a copied range.
 */
public final class ByteHelpers {
    private ByteHelpers() {
    }

    /** The value of one hex digit, 0-9, a-f or A-F; any other char throws. */
    public static int hexDigit(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        if ('A' <= c && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** Throws when the end index of a range to copy lies beyond the array's size. */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
