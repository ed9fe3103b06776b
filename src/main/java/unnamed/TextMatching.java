package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's prefix tests (startsWith, and startsWith at an offset), optionally ignoring case.
 */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean regionStartsWith(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
