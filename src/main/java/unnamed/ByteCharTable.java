package unnamed;

/**
 * For each byte value, its two lowercase hex digits packed into one int: the first digit in the
 * high byte, the second in the low byte (0xAB gives 'a' << 8 | 'b').
 */
public final class ByteCharTable {
    public static final int[] ENTRIES = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            ENTRIES[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 15);
        }
    }

    private ByteCharTable() {
    }
}
