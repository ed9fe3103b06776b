package unnamed;

/**
 * Packs a text unit (Compose's TextUnit): the unit type in bits 32 to 39 and the float value's bits
 * in the low 32 bits.
 */
public final class TextUnitPacking {
    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 4294967295L);
    }
}
