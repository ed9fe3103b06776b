/*
 * Wraps a paragraph alignment code in a value object that is compared by its int. The six named
 * codes are shared constants, and toString looks the name up through describe.
 */
package unnamed;

/**
 * How text lines are aligned in a paragraph (Compose's TextAlign): 1 left, 2 right, 3 center,
 * 4 justify, 5 start, 6 end; 0 is unspecified.
 */
public final class TextAlignValue {
    public static final TextAlignValue Left = new TextAlignValue(1);
    public static final TextAlignValue Right = new TextAlignValue(2);
    public static final TextAlignValue Center = new TextAlignValue(3);
    public static final TextAlignValue Justify = new TextAlignValue(4);
    public static final TextAlignValue Start = new TextAlignValue(5);
    public static final TextAlignValue End = new TextAlignValue(6);

    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }

    /**
     * Equality uses only the code, so new TextAlignValue(3) equals Center even though it is a
     * different instance; hashCode returns the same int to stay consistent with this.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof TextAlignValue && ((TextAlignValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    /** The alignment's name, as Compose's TextAlign.toString gives it. */
    public static String describe(int value) {
        switch (value) {
            case 1:
                return "Left";
            case 2:
                return "Right";
            case 3:
                return "Center";
            case 4:
                return "Justify";
            case 5:
                return "Start";
            case 6:
                return "End";
            case 0:
                return "Unspecified";
            // Any code outside 0..6, such as 7 or -1, gives "Invalid", because the constructor
            // accepts any int.
            default:
                return "Invalid";
        }
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
