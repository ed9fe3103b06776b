package unnamed;

/**
 * String concatenations that compiled code calls out to; the parts are joined in order, but
 * prefixed takes the value first and the text it follows second.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String join3(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
