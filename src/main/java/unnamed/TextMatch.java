package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text prefix and suffix tests, with the ignoreCase flag of the Kotlin call.
 */
public class TextMatch extends SerialNames {
    protected TextMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
