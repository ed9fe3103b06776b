package unnamed;

/**
 * The string concatenations that compiled code calls out to. In the two-argument forms with a
 * number the value comes first and the text it follows second; the other forms join their parts
 * in order.
 */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concat3(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String join3(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixInt(int value, String prefix) {
        return prefix + value;
    }

    /**
     * prefix, the value, then suffix.
     */
    public static String concatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * prefix, the first value, infix, the second value.
     */
    public static String joinInts(String prefix, int first, int second, String infix) {
        return prefix + first + infix + second;
    }
}
