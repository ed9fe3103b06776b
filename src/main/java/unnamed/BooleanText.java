package unnamed;

/**
 * Reads "true" or "false", in any case, as a Boolean; other text gives null.
 */
public final class BooleanText {
    public static Boolean parse(String text) {
        if ("true".equalsIgnoreCase(text)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(text)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
