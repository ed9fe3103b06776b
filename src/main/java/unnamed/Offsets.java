package unnamed;

/**
 * Offset helpers under the name the window-insets rulers call them by.
 */
public abstract class Offsets {
    /**
     * The offset (packed floats) rounded to ints (OffsetRounding.round).
     */
    public static long round(long offset) {
        return OffsetRounding.round(offset);
    }
}
