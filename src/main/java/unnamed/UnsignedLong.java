/*
 * Wraps a long read as an unsigned 64-bit value, with unsigned ordering and decimal text.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long j) {
        this.value = j;
    }

    public static final boolean longsEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public int compareTo(Object obj) {
        // Flipping the sign bit maps unsigned order onto signed order, so -1 (2^64 - 1) sorts
        // above every non-negative value.
        return Long.compare(this.value ^ 0x8000000000000000L, ((UnsignedLong) obj).value ^ 0x8000000000000000L);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        String str;
        long j = this.value;
        if (j >= 0) {
            ViewModelScope.checkRadix(10);
            str = Long.toString(j, 10);
        } else {
            // Divides by 10 without unsigned division: it halves, divides and doubles to get an
            // approximate quotient, then corrects the remainder. For -1 the first quotient is
            // 1844674407370955160 with remainder 15. This is corrected to 1844674407370955161 and
            // 5, giving 18446744073709551615.
            long j2 = 10;
            long j3 = ((j >>> 1) / j2) << 1;
            long j4 = j - (j3 * j2);
            if (j4 >= j2) {
                j4 -= j2;
                j3++;
            }
            ViewModelScope.checkRadix(10);
            String l = Long.toString(j3, 10);
            ViewModelScope.checkRadix(10);
            String l2 = Long.toString(j4, 10);
            str = l.concat(l2);
        }
        return str;
    }
}
