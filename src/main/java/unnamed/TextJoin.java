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
}
