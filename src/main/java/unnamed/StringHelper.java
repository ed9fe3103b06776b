package unnamed;

/**
 * String building that compiled string templates and toString methods share: numbers and values
 * are printed as String.valueOf prints them, between the given text parts.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * The first text, or the second where the first is null.
     */
    public static String coalesce(String first, String second) {
        return first != null ? first : second;
    }

    /**
     * prefix + value + suffix: surround(3, "policy ", " was restored").
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * prefix + value: concat(2, "idle_") gives "idle_2".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /**
     * prefix + value + suffix: concat(3, "steep", "_mc") gives "steep3_mc".
     */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * prefix + first + separator + second: ("at index ", 4, 9, " of ") gives "at index 4 of 9".
     */
    public static String concat(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Reports an invalid argument: the value is kept as a crash key under its name, then the
     * message is reported.
     */
    public static void reportInvalidArgument(String name, Object value, String message) {
        DebugLog.reportError(name, value, message);
    }

    /**
     * Appends "label1" value1 "label2" value2 to the builder.
     */
    public static StringBuilder appendPairs(StringBuilder sb, String label1, Object value1, String label2, Object value2) {
        return sb.append(label1).append(value1).append(label2).append(value2);
    }

    /**
     * Appends the two labelled values and returns the finished text.
     */
    public static String appendPairsAndBuild(StringBuilder sb, String label1, Object value1, String label2, Object value2) {
        return appendPairs(sb, label1, value1, label2, value2).toString();
    }
}
