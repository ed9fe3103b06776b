/*
 * Supplies kotlin.text-style string helpers over java.lang.String. Most of them convert a
 * CharSequence with toString and call the matching String method. The many index names forward to
 * the two indexOf overloads that apply the mask. No state is shared, so calls may come in any
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Kotlin's kotlin.text string helpers as the tree calls them from Java. A trailing int argument
 * of the index methods is the default-argument mask of the Kotlin call it stands for; with bit 2
 * set the start index is the default (0, or the end for a search from the end). Searches are
 * case-sensitive.
 */
public class SerialNames {
    protected SerialNames() {
    }

    /**
     * Equality that accepts null: two nulls are equal, and one null is unequal to anything else.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * An empty other is found in any text, so the result is true.
     */
    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean containsText(CharSequence text, CharSequence other) {
        return contains(text, other);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /**
     * An empty text ends with no character, so the answer is false rather than an exception.
     */
    public static boolean endsWith(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(text.length() - 1) == c;
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    /**
     * Empty text is blank. Whitespace is judged by Character.isWhitespace, so a no-break space
     * counts as non-blank.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static char lastChar(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, int mask) {
        // For "a,b,c" and "," with startIndex 3, mask 0 gives 3 and mask 2 gives 1. String.indexOf
        // treats a negative start as 0 and a start past the end as not found.
        return text.toString().indexOf(other, (mask & 2) != 0 ? 0 : startIndex);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, (mask & 2) != 0 ? 0 : startIndex);
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static int indexOfInRange(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static int indexOfPrefix(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static int indexOfSeparator(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static int findSeparator(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    /**
     * Where other stands in text; the arguments come in the order of the call it stands for, the
     * looked-for text first.
     */
    public static int indexOfText(String other, CharSequence text, int startIndex, int mask) {
        // Swaps the arguments back into indexOf's order, so the mask still picks the start index.
        return indexOf(text, other, startIndex, mask);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return indexOf(text, c, startIndex, mask);
    }

    public static int findIndex(CharSequence text, int mask, String other) {
        // The mask is not read; the search always starts at index 0.
        return text.toString().indexOf(other);
    }

    public static int lastIndexOf(CharSequence text, int mask, String other) {
        // The mask is not read; the search runs from the end, so the start of the last match is
        // returned.
        return text.toString().lastIndexOf(other);
    }

    public static int indexOfAfter(CharSequence text, int mask, String other) {
        return text.toString().lastIndexOf(other);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        // A negative startIndex is clamped to 0, and an empty chars array or no match gives -1.
        // With ignoreCase, two characters match when their upper cases are equal.
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char d : chars) {
                if (c == d || ignoreCase && Character.toUpperCase(c) == Character.toUpperCase(d)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        ArrayList<String> result = new ArrayList<>();
        int start = 0;
        while (true) {
            int found = -1;
            String delimiter = null;
            for (String d : delimiters) {
                // Empty delimiters are skipped, since they would match at every position and start
                // would never advance.
                int i = d.isEmpty() ? -1 : s.indexOf(d, start);
                // The earliest match wins. On a tie, the delimiter listed first wins, because a
                // later one needs a strictly smaller index.
                if (i != -1 && (found == -1 || i < found)) {
                    found = i;
                    delimiter = d;
                }
            }
            if (found == -1) {
                // Text with no delimiter becomes a one-item list, and a trailing delimiter leaves
                // an empty last item.
                result.add(s.substring(start));
                return result;
            }
            result.add(s.substring(start, found));
            // For "a;b,,c" with [";", ","], the pieces are "a", "b", "" and "c".
            start = found + delimiter.length();
        }
    }

    public static List<String> splitBy(CharSequence text, String[] delimiters) {
        return split(text, delimiters);
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        // For all-whitespace text, start passes end and the result is the empty subsequence at the
        // end.
        return text.subSequence(start, end + 1);
    }

    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        // A range that runs past the text is not checked here; it fails inside
        // StringBuilder.append.
        if (endIndex < startIndex) {
            throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(text, 0, startIndex);
        sb.append(replacement);
        sb.append(text, endIndex, text.length());
        // Returns the builder itself as the CharSequence; for "hello", 1, 3, "EY" it holds
        // "hEYlo".
        return sb;
    }

    public static String substringBefore(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        // A missing delimiter returns the whole text. An empty delimiter is found at 0 and yields
        // empty text.
        return i == -1 ? text : text.substring(0, i);
    }

    public static String firstSegment(String text, char delimiter) {
        int i = text.indexOf(delimiter);
        return i == -1 ? text : text.substring(0, i);
    }

    public static String substringBeforeLast(String text, char delimiter) {
        int i = text.lastIndexOf(delimiter);
        return i == -1 ? text : text.substring(0, i);
    }

    public static String substringBeforeLast(String text, String delimiter) {
        int i = text.lastIndexOf(delimiter);
        return i == -1 ? text : text.substring(0, i);
    }

    public static String substringAfter(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        // For "a=b=c" and "=", the result is "b=c"; with no delimiter the whole text comes back.
        return i == -1 ? text : text.substring(i + delimiter.length());
    }

    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        // Unlike the other substring helpers, the delimiter comes first, and a missing delimiter
        // returns missingDelimiterValue. For '.' and "a.b.c", the result is "c".
        int i = text.lastIndexOf(delimiter);
        return i == -1 ? missingDelimiterValue : text.substring(i + 1);
    }
}
