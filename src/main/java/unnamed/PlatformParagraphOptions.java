package unnamed;

/**
 * The Android-only paragraph options of a text style (Compose's PlatformParagraphStyle).
 */
public final class PlatformParagraphOptions {
    /** Compose's PlatformParagraphStyle.Default: no font padding, the default emoji support. */
    public static final PlatformParagraphOptions DEFAULT = new PlatformParagraphOptions(false, 0);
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
