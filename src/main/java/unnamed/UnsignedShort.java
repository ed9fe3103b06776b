/*
 * Wraps a 16-bit short, comparing and printing it as unsigned 0 to 65535 by masking with 0xffff,
 * so (short) -1 prints 65535.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short v) { this.value = v; }

    public int compareTo(Object other) {
        return Long.compare(this.value & 0xffff, ((UnsignedShort) other).value & 0xffff);
    }

    public boolean equals(Object other) {
        return other instanceof UnsignedShort && this.value == ((UnsignedShort) other).value;
    }

    /**
     * The hash uses the signed short; this stays consistent with equals, which also compares the
     * raw value.
     */
    public int hashCode() { return this.value; }

    public String toString() { return String.valueOf(this.value & 0xffff); }
}
