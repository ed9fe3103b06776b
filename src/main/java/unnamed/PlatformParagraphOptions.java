package unnamed;

/**
 * The Android-only paragraph options of a text style (Compose's PlatformParagraphStyle).
 */
public final class PlatformParagraphOptions {
    public final boolean includeFontPadding;
    /** Compose's EmojiSupportMatch (0 default, 1 none, 2 all); 0 where not given. */
    public final int emojiSupportMatch;

    public PlatformParagraphOptions(boolean includeFontPadding) {
        this(includeFontPadding, 0);
    }

    public PlatformParagraphOptions(boolean includeFontPadding, int emojiSupportMatch) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }
}
