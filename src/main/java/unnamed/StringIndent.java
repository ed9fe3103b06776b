package unnamed;

/**
 * Kotlin's String.trimIndent for the tree's Java: drops the first and last lines when they are
 * blank and removes the indent that all non-blank lines share.
 */
public final class StringIndent {
    private StringIndent() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
