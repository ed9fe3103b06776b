/*
 * Wraps a byte and orders and prints it as an unsigned value from 0 to 255; for example, (byte) -1
 * compares above 1 and prints as 255. equals compares the raw bytes and hashCode returns the
 * signed value, so equal wrappers still share a hash.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    public int compareTo(Object other) {
        // The cast is unchecked, so comparing with any other type throws ClassCastException.
        byte otherVal = ((UnsignedByte) other).value;
        int thisUnsigned = this.value & 0xFF;
        int otherUnsigned = otherVal & 0xFF;
        return Long.compare(thisUnsigned, otherUnsigned);
    }

    public boolean equals(Object other) {
        if (other instanceof UnsignedByte) {
            byte otherVal = ((UnsignedByte) other).value;
            return this.value == otherVal;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return String.valueOf(this.value & 0xFF);
    }
}
