package unnamed;

/**
 * String concatenation as the compiled Kotlin string templates call it: the parts in order.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static String join(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }
}
