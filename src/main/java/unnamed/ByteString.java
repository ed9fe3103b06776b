/*
 * Holds an immutable byte sequence over an array and answers questions about it: range checks,
 * searches, equality, hashing and UTF-8 text. Every search and the equality test go through
 * rangeEquals, which reads bytes through internalByteAt, while size, getOffset and byteAt are the
 * overridable accessors a view can change. The hash and the decoded text are computed on first use
 * and kept in mutable fields.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes over an array. The whole array is used; SubByteString views a
 * range of it.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;
    public int hashCode;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    /**
     * Copies the range into a fresh array, so the result shares no bytes with the caller's array;
     * offset 2 and byteCount 3 over a 10-byte array checks [2, 5) and copies bytes 2 to 4.
     */
    public static ByteString d(int offset, int byteCount, byte[] bytes) {
        checkOffsetAndCount(offset, offset + byteCount, bytes.length);
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + byteCount));
    }

    /**
     * Checks that [start, end) lies within an array of the given size and returns its length.
     */
    public static int checkOffsetAndCount(int start, int end, int size) {
        int length = end - start;
        // ORing the four values gives a negative number exactly when one of them is negative, so
        // this single test covers start below 0, end before start and end past size; start 2, end
        // 12, size 10 fails only on size - end = -2 and reaches the last throw.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    /**
     * Index of the first occurrence of other in bytes, or -1.
     */
    public static int indexOf(ByteString bytes, ByteString other) {
        int size = bytes.size();
        int otherSize = other.size();
        // When other is longer than bytes the bound is negative and the loop never runs, giving
        // -1; an empty other matches at 0.
        for (int i = 0; i <= size - otherSize; i++) {
            if (bytes.rangeEquals(i, other, otherSize)) {
                return i;
            }
        }
        return -1;
    }

    public final byte[] internalArray() {
        return this.data;
    }

    /**
     * Index of the first occurrence of other at or after fromIndex, or -1.
     */
    public final int indexOf(int fromIndex, byte[] other) {
        ByteString needle = new ByteString(other);
        // A negative fromIndex is treated as 0.
        for (int i = Math.max(fromIndex, 0); i <= size() - other.length; i++) {
            if (rangeEquals(i, needle, other.length)) {
                return i;
            }
        }
        return -1;
    }

    public int getOffset() {
        return 0;
    }

    public int size() {
        return this.data.length;
    }

    public byte byteAt(int index) {
        return this.data[index];
    }

    public byte internalByteAt(int index) {
        return this.data[index];
    }

    public final byte getByte(int index) {
        return byteAt(index);
    }

    public void copyTo(int byteCount, byte[] dest) {
        System.arraycopy(this.data, getOffset(), dest, 0, byteCount);
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[size()];
        copyTo(result.length, result);
        return result;
    }

    public final boolean rangeEquals(int offset, ByteString other, int byteCount) {
        // Ranges that run past either string answer false instead of throwing.
        if (offset < 0 || offset + byteCount > size() || byteCount > other.size()) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (internalByteAt(offset + i) != other.internalByteAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The bytes decoded as UTF-8; the string is kept for later calls.
     */
    public final String utf8() {
        String result = this.utf8;
        if (result == null) {
            result = new String(this.data, getOffset(), size(), StandardCharsets.UTF_8);
            this.utf8 = result;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        ByteString that = (ByteString) other;
        // Checking sizes first means that comparing size() bytes covers both strings whole.
        return that.size() == size() && rangeEquals(0, that, size());
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks a hash not yet computed, so a string whose hash really comes out 0 is
        // recomputed on every call; for the single byte 1 the hash is 31 * 1 + 1 = 32.
        if (result == 0) {
            result = 1;
            for (int i = 0; i < size(); i++) {
                result = 31 * result + internalByteAt(i);
            }
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "[size=" + size() + " text=" + utf8() + "]";
    }
}
