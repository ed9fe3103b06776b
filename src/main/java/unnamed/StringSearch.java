package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text string helpers under a second name: it has all of SerialNames' helpers and
 * the further ones its callers use. A trailing int argument of an index method is the
 * default-argument mask of the Kotlin call it stands for, as in SerialNames.
 */
public final class StringSearch extends SerialNames {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(CharSequence text, int mask, String other) {
        return text.toString().indexOf(other);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOfFrom(CharSequence text, int mask, String other) {
        return text.toString().indexOf(other);
    }

    public static int indexOfSubstring(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static int indexOf$default(CharSequence text, String other, int startIndex, int mask) {
        return indexOf(text, other, startIndex, mask);
    }

    public static List lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /**
     * The text with every occurrence of other taken out.
     */
    public static String removeSubstring(String text, String other) {
        return text.replace(other, "");
    }

    public static String stripSpaces(String text) {
        return text.replace(" ", "");
    }

    /**
     * The URL without the query parameter name: "&name=" and its value up to the next "&" (or
     * the end) are cut out. FlowBuilder.removeQueryParam comes here.
     */
    public static String removeParam(String str, String str2) {
        str.getClass();
        String str3 = "&" + str2 + "=";
        int f0 = SerialNames.indexOf(str, str3, 0, 6);
        if (f0 != -1) {
            String substring = str.substring(str3.length() + f0);
            int f02 = SerialNames.indexOf(substring, "&", 0, 6);
            if (f02 != -1) {
                String substring2 = substring.substring(f02);
                String substring3 = str.substring(0, f0);
                return substring3 + substring2;
            }
            str = str.substring(0, f0);
        }
        return str;
    }

    public static String substringAfterLast(String text, String delimiter) {
        int i = text.lastIndexOf(delimiter);
        return i == -1 ? text : text.substring(i + delimiter.length());
    }

    public static CharSequence trimText(String text) {
        return StringsKt.trim(text);
    }

    /**
     * The first count characters of text (take).
     */
    public static String truncateString(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
