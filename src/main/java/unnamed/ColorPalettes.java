/*
 * Holds fixed integer color tables; the derived tables are built once in the static initializer by
 * appending extra entries to a base table.
 */
package unnamed;

public abstract class ColorPalettes {
    public static final int[] extendedColors;
    public static final int[] darkColors;
    public static final int[] mediumColors;
    public static final int[] lightColors;
    public static final int[] baseColors = new int[]{0x95805D, 0xB61000, 0xA03F3E, 0xB1DD,
            0x7ACADE, 0xFFCC00, 0x4AAB30, 0x68A657, 0x70B25E,
            0x736A9F, 0xFF8400};

    static {
        // Runs after baseColors has its own initializer, since static initializers run in textual
        // order. extendedColors has 14 entries, and lightColors, built from it, has 16.
        extendedColors = ArrayUtil.concat(baseColors, new int[]{0x404040, 0xFFFFFF, 0xBAAD8A});
        final int[] darkBase = {0x763131, 0x786852, 0x896150, 0x577BA3, 0x3F5F84, 0x3F7984, 0x426D3B, 0x65A357, 0x434343};
        // darkColors (11 entries) and mediumColors (10 entries) share the same 9 leading entries.
        darkColors = ArrayUtil.concat(darkBase, new int[]{0xBCBCBC, 0xBCA88C});
        mediumColors = ArrayUtil.concat(darkBase, new int[]{0xA72929});
        lightColors = ArrayUtil.concat(extendedColors, new int[]{0xD1789B, 0x78D17C});
    }
}
