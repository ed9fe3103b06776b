/*
 * Text size packed into one long: the low 32 bits hold a float value, and the bits above hold a
 * type index into TextUnitTypes that is read as Unspecified, sp or em. The static helpers work on
 * raw longs, while an instance wraps one long for equality, hashing and printing.
 */
package unnamed;

public final class TextUnit {
    public static final TextUnitType[] TextUnitTypes = {new TextUnitType(0), new TextUnitType(4294967296L), new TextUnitType(8589934592L)};
    public static final long Unspecified = TextUnitPacking.pack(0L, Float.NaN);
    /**
     * Unspecified and TextUnitTypes under the names other callers read.
     */
    public static final long UNSPECIFIED = Unspecified;
    public static final TextUnitType[] UNIT_SCALES = TextUnitTypes;

    /**
     * Whether two packed text units are the same (equalsImpl0's other name).
     */
    public static final boolean equalsRaw(long j, long j2) {
        return equalsImpl0(j, j2);
    }
    public final long packedValue;

    public TextUnit(long j) {
        this.packedValue = j;
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static final long getType(long j) {
        // The mask keeps bits 32 to 39, so a type field of 1 selects TextUnitTypes[1], whose
        // packed value is 1 shifted left by 32.
        return TextUnitTypes[(int) ((j & 1095216660480L) >>> 32)].packedValue;
    }

    public static final float getValue(long j) {
        // The low 32 bits are reinterpreted as float bits, not converted.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String toStringImpl(long j) {
        long typeScale = getType(j);
        if (TextUnitType.areEqual(typeScale, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.areEqual(typeScale, 4294967296L)) {
            return getValue(j) + ".sp";
        }
        if (TextUnitType.areEqual(typeScale, 8589934592L)) {
            return getValue(j) + ".em";
        }
        // A type field that matches none of the three values gives "Invalid".
        return "Invalid";
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TextUnit) {
            return this.packedValue != ((TextUnit) obj).packedValue ? false : true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
