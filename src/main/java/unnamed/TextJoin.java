package unnamed;

/**
 * String concatenations that compiled code calls out to; the parts are joined in order.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String joinThree(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    /**
     * prefix, first, separator, second: ("index: ", 5, 3, ", size: ") gives "index: 5, size: 3".
     */
    public static String joinTwo(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String joinThree(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
