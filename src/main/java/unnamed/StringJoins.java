package unnamed;

/**
 * String concatenations that compiled code calls out to; the parts are joined in order, each as
 * String.valueOf gives it.
 */
public final class StringJoins {
    private StringJoins() {
    }

    public static String join2(Object first, Object second) {
        return "" + first + second;
    }

    public static String join4(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String join5(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }
}
