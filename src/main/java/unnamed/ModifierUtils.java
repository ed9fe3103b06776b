package unnamed;

import rs.core.MpLoggerKt;

/**
 * More ends of compiled string templates, under the names some callers use: each builds text
 * from the parts in the order the template has them.
 */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /**
     * prefix, value, suffix as a builder: builderWith(3, "Index ", ", size ") starts
     * "Index 3, size ".
     */
    public static StringBuilder builderWith(Object value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * A builder holding the text and then the separator.
     */
    public static StringBuilder startWith(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    /**
     * Appends the two parts to sb and returns the finished text.
     */
    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * prefix + value + suffix: surround(2, "milking_", ".ogg") gives "milking_2.ogg".
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The five parts in order as a builder.
     */
    public static StringBuilder concatBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Logs "prefix" + code under the tag.
     */
    public static void logCode(int code, String prefix, String tag) {
        MpLoggerKt.p(tag, prefix + code);
    }
}
