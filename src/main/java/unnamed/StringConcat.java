/*
 * Builds text by joining parts with Java's + string conversion, so a null part prints as "null"
 * and numbers print as String.valueOf prints them. Many methods share the same shape under
 * different names, and none keeps any state. In the (value, prefix) forms the arguments come in
 * the opposite order to where they land in the result.
 */
package unnamed;

/**
 * The string concatenations that compiled code calls out to. In the two-argument forms with a
 * number the value comes first and the text it follows second; the other forms join their parts
 * in order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object value, String prefix) {
        // concat(5, "count=") gives "count=5".
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        // The leading "" makes every + a string join even when the first parts are numbers:
        // concat(1, 2, "x") gives "12x", not "3x".
        return "" + first + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String concat2(Object first, Object second) {
        return "" + first + second;
    }

    public static String concat4(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String concat5(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String concatStrings(Object first, Object second) {
        return "" + first + second;
    }

    public static String plus(Object first, Object second) {
        return "" + first + second;
    }

    public static String join(int value, String prefix) {
        // join(3, "page ") gives "page 3".
        return prefix + value;
    }

    public static String join(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String join(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String join(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concatLong(long value, String prefix) {
        // The long is printed in full: concatLong(10000000000L, "t=") gives "t=10000000000".
        return prefix + value;
    }

    /**
     * prefix, the value, then suffix.
     */
    public static String concatInt(int value, String prefix, String suffix) {
        // concatInt(3, "[", "]") gives "[3]".
        return prefix + value + suffix;
    }

    /**
     * prefix, the first value, infix, the second value.
     */
    public static String joinInts(String prefix, int first, int second, String infix) {
        // The infix comes last among the arguments but lands between the two numbers:
        // joinInts("size ", 4, 9, "x") gives "size 4x9".
        return prefix + first + infix + second;
    }

    public static String withTwoInts(String prefix, int first, int second, String infix) {
        return prefix + first + infix + second;
    }

    public static String appendAndClose(StringBuilder builder, String text, char end) {
        // The text goes onto the caller's builder, which keeps it afterwards, so a second call on
        // the same builder appends again.
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}
