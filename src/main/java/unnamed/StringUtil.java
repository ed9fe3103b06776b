/*
 * Static string helpers, reached directly or through StringMatching, which adds nothing to them.
 * They cover prefix, suffix and substring tests that may ignore case, cuts around a delimiter, and
 * small concatenations that take the number first and the text it follows second. Parsing here
 * returns null instead of throwing. There is also byte decoding and two checks of vessel names. No
 * field holds state; most helpers call String methods or pass on to a sibling helper.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * String helpers in the forms that Kotlin's string functions take when called from Java, and the
 * small concatenations that the compiler made into calls. StringHelpers, TextUtil and TextUtils
 * are the same helpers under the names that other callers use.
 */
public class StringUtil {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.startsWith(prefix);
        }
        // With ignoreCase the prefix is compared in place from index 0, and regionMatches gives
        // false when prefix is longer than s.
        return s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean matchesPrefix(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.endsWith(suffix);
        }
        // The region starts at s.length() - suffix.length(); a longer suffix makes that negative
        // and regionMatches answers false. ("Photo.JPG", ".jpg", true) compares from 5 and gives
        // true.
        return s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean contains(CharSequence s, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.toString().contains(other);
        }
        // Both sides are lowercased in the default locale before a plain contains, so ("Hello",
        // "ELL", true) gives true.
        return s.toString().toLowerCase().contains(other.toLowerCase());
    }

    public static boolean contains(CharSequence s, char c) {
        return s.toString().indexOf(c) >= 0;
    }

    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    public static String T(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    /** The default-argument forms: the mask stands for the arguments left out. */
    public static int indexOf(String s, String other, int startIndex, int mask) {
        // Case-sensitive search from startIndex; -1 means not found.
        return s.indexOf(other, startIndex);
    }

    public static int lastIndexOf(String s, int mask, String other) {
        return s.lastIndexOf(other);
    }

    public static boolean contains(CharSequence s, String other) {
        return contains(s, other, false);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The closing character comes last: concat(')', "Name(", value) gives "Name(value)". */
    public static String concat(char closing, String prefix, String value) {
        return prefix + value + closing;
    }

    public static String concat(CharSequence s1, Object v1, String s2, Object v2) {
        return s1.toString() + v1 + s2 + v2;
    }

    public static String concat2(String prefix, Object value) {
        return prefix + value;
    }

    public static String join(Object first, String separator, Object second) {
        // A null first becomes "null"; join(1, "-", 2) gives "1-2".
        return String.valueOf(first) + separator + second;
    }

    public static String surround(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String withNumber(int n, String prefix) {
        // This and the int helpers below give prefix then n: withNumber(7, "Item ") gives "Item
        // 7".
        return prefix + n;
    }

    public static String withIndex(int n, String prefix) {
        return prefix + n;
    }

    public static String indexed(int n, String prefix) {
        return prefix + n;
    }

    public static String format(int n, String prefix) {
        return prefix + n;
    }

    public static String substringBefore(String s, char delimiter) {
        int index = s.indexOf(delimiter);
        // ("key=value", '=') gives "key"; with no delimiter the whole s comes back.
        return index == -1 ? s : s.substring(0, index);
    }

    /** The text after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(char delimiter, String s, String missing) {
        int index = s.lastIndexOf(delimiter);
        // ('/', "a/b/c", "") gives "c"; the +1 skips the single delimiter character.
        return index == -1 ? missing : s.substring(index + 1);
    }

    public static String substringAfterLastChar(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String substringAfterLast(String s, String delimiter) {
        int index = s.lastIndexOf(delimiter);
        // Unlike the char form, a missing delimiter gives s itself; ("a::b", "::") gives "b".
        return index == -1 ? s : s.substring(index + delimiter.length());
    }

    /** A location id without its provider prefix: "gn:123" gives "123". */
    public static String substringAfterColon(String s) {
        int index = s.indexOf(':');
        return index == -1 ? s : s.substring(index + 1);
    }

    public static String removePrefix(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static boolean isBlank(CharSequence s) {
        // An empty s has nothing to test and counts as blank; a non-breaking space is not
        // whitespace to Character.isWhitespace.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String trim(String s) {
        return s.trim();
    }

    public static String normalize(String s) {
        return trim(s);
    }

    public static String translate(String text) {
        return LocaleManager.translate(text);
    }

    public static void logValue(Object value, String prefix, String tag) {
        rs.core.MpLoggerKt.p(tag, prefix + value);
    }

    public static StringBuilder builderOf(String s1, Object v1, String s2, Object v2, String s3) {
        // The builder stays open so the caller can append more and finish it with appendAndBuild,
        // appendFloatAndChar or appendIntAndChar.
        return builder(s1, v1, s2, v2, s3);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * The float is appended as Float.toString gives it, so 2f yields "2.0" before the closing
     * character.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char closing) {
        return appendClosing(builder, value, closing);
    }

    public static String concat(CharSequence s1, String s2, String s3) {
        return s1.toString() + s2 + s3;
    }

    public static String concat(int n, String prefix) {
        return prefix + n;
    }

    public static String numbered(int n, String prefix) {
        return prefix + n;
    }

    public static String appendNumber(int n, String prefix) {
        return prefix + n;
    }

    public static String suffixed(int n, String prefix) {
        return prefix + n;
    }

    public static String concatInt(int n, String prefix) {
        return prefix + n;
    }

    public static String prefixed(long n, String prefix) {
        return prefix + n;
    }

    public static StringBuilder builder(String s1, Object v1, String s2, Object v2, String s3) {
        // builder("Size(", 3, ", ", 4, ", ") holds "Size(3, 4, "; appendClosing(that, 5, ')') then
        // gives "Size(3, 4, 5)".
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }

    public static String appendClosing(StringBuilder builder, int value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String repeat(String s, int count) {
        // The capacity is the final length; count 0 gives "", and with a non-empty s a negative
        // count makes the constructor throw NegativeArraySizeException.
        StringBuilder builder = new StringBuilder(s.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(s);
        }
        return builder.toString();
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        // Two nulls are equal; otherwise first's own equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(Object first, Object second) {
        return equalsNullSafe(first, second);
    }

    public static Integer toIntOrNull(String s) {
        try {
            // Only an optional sign and decimal digits parse: "12" gives 12, while " 12", "1.5",
            // values outside the int range and null end in NumberFormatException and give null.
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Number parseNumber(String s) {
        try {
            // The result is a Double: "1e3" gives 1000.0, and text that is no number gives null.
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String toUtf8String(byte[] bytes) {
        // Malformed UTF-8 sequences decode to the replacement character instead of failing.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String toAsciiString(byte[] bytes) {
        // Bytes above 127 decode to the replacement character.
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /**
     * Whether the ocean vessel of that name sails, so the wind sets how often it comes: the
     * yachts and the sailing ships.
     */
    public static boolean isSailboat(String name) {
        // A prefix test, so any name beginning with Yacht or SailingShip counts.
        return name.startsWith("Yacht") || name.startsWith("SailingShip");
    }

    /**
     * Whether the ocean vessel of that name appears only by its own event, not on the regular
     * timetable: the ones with a plain VesselSpec (Titanic with its iceberg, the yellow submarine,
     * the pirate ship).
     */
    public static boolean isSpecialVessel(String name) {
        // Exact, case-sensitive names only.
        return name.equals("Titanic") || name.equals("Iceberg") || name.equals("YellowSubmarine") || name.equals("PirateShip1");
    }
}
