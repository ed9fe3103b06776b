package unnamed;

/**
 * A pair of `start` and `end` offsets in text, packed into one long.
 */
public final class TextRange {
    // ints are stored in the order: start|end
    public final long packed;
    
    public static final int ZERO_INDEX = 0;
    /**
     * Both halves are zero, so this is the packed form of the empty range at offset 0.
     */
    public static final long ZERO_RANGE = Platform.pack(ZERO_INDEX, ZERO_INDEX);
    
    public TextRange(long packed) {
        this.packed = packed;
    }
    
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TextRange && packed == 
                (((TextRange) obj).packed);
    }
    
    @Override
    public final int hashCode() {
        // The hash depends only on packed, so it stays consistent with equals.
        return Long.valueOf(this.packed).hashCode();
    }
    
    @Override
    public final String toString() {
        // The start is the upper 32 bits and the end is the lower 32 bits. For example, packed
        // 0x0000000300000007 prints as "TextRange(3, 7)".
        return MathUtils.appendIntAndChar(new StringBuilder().append("TextRange(")
                .append((int) ((packed & 0xFFFFFFFF00000000L) >> 32))
                .append(", "), (int) (packed & 0xFFFFFFFFL), ')')
                .toString();
    }
}
