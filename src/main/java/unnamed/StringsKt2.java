/*
 * Static wrappers that pass string tests, equality, replacement and int parsing on to Kotlin's
 * StringsKt. The two-argument matches is the one exception: it compares in Java. No instance is
 * made and no state is kept.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text helpers: prefix, suffix and substring tests that may ignore case, equality,
 * replace and toIntOrNull.
 */
public final class StringsKt2 {
    private StringsKt2() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean containsString(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean matches(String first, String second) {
        // Two nulls match; a null against a non-null does not.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // The false makes replacement case-sensitive; every occurrence of oldValue is replaced.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static Integer toIntOrNull(String text) {
        // Text that is no decimal int, or lies outside the int range, gives null rather than an
        // exception.
        return StringsKt.toIntOrNull(text);
    }
}
