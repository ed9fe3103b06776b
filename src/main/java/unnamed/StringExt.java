package unnamed;

/**
 * Kotlin's kotlin.text helpers (TextMatch's, such as endsWith with ignoreCase) under the name
 * their callers use.
 */
public final class StringExt extends TextMatch {
    private StringExt() {
    }
}
