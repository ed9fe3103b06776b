package unnamed;

/**
 * The Android-only paragraph options of a text style (Compose's PlatformParagraphStyle).
 */
public final class PlatformParagraphOptions {
    public final boolean includeFontPadding;

    public PlatformParagraphOptions(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }
}
