package unnamed;

/**
 * Helpers that compiled string templates use: each builds (or continues) a StringBuilder from
 * text parts and values in the order given, so the caller can append the rest and call toString.
 * Values are appended as String.valueOf would print them.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * prefix, value, suffix: of(7, "id=", ", name=") starts "id=7, name=".
     */
    public static StringBuilder of(Object value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The same as of: prefix, value, suffix.
     */
    public static StringBuilder startWith(Object value, String prefix, String suffix) {
        return of(value, prefix, suffix);
    }

    /**
     * Appends the four parts to sb in order and returns it.
     */
    public static StringBuilder append(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return sb.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Appends the four parts to sb in order and returns it.
     */
    public static StringBuilder appendParts(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return append(sb, first, second, third, fourth);
    }

    /**
     * A new builder holding the five parts in order.
     */
    public static StringBuilder builderOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * A new builder holding the five parts in order (text, value, text, value, text).
     */
    public static StringBuilder builderOfWithInt(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    /**
     * A new builder holding the five parts in order.
     */
    public static StringBuilder build(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    /**
     * A new builder holding the five parts in order.
     */
    public static StringBuilder concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    /**
     * Appends the value and the closing character to sb and returns the finished text.
     */
    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
