package unnamed;

/**
 * Numbers as text: the two-digit numbering of asset names, and the test that a string reads as a
 * number before it is converted.
 */
public final class NumberText {
    /** 1 gives "01", 14 gives "14". */
    public static String format(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    /** True when the text parses as a floating-point number, so the conversion cannot throw. */
    public static boolean looksLikeNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
