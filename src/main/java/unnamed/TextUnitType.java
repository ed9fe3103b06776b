/*
 * Value wrapper for a packed long naming a text unit type, with equality and hashing on the long
 * alone. toString maps 0 to Unspecified, 1 shifted left by 32 (4294967296) to Sp and 2 shifted
 * left by 32 to Em. Any other value prints Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long packedValue;

    public TextUnitType(long j) {
        packedValue = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextUnitType)) {
            return false;
        }
        long j = ((TextUnitType) obj).packedValue;
        long j2 = this.packedValue;
        return j2 == j;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // XORs the high and low 32-bit halves, the same as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        if (areEqual(j, 0L)) {
            return "Unspecified";
        }
        if (areEqual(j, 4294967296L)) {
            return "Sp";
        }
        return areEqual(j, 8589934592L) ? "Em" : "Invalid";
    }
}
