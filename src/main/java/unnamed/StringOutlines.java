package unnamed;

/**
 * String concatenations that compiled code calls out to (Strings under the name its callers use).
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static String concat(Object first, Object second) {
        return Strings.concat(first, second);
    }
}
