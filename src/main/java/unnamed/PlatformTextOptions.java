package unnamed;

/**
 * The Android-only options of a text style (Compose's PlatformTextStyle); the paragraph part says
 * whether the font's padding is included in line heights.
 */
public final class PlatformTextOptions {
    public final PlatformParagraphOptions paragraphOptions;

    public PlatformTextOptions(PlatformParagraphOptions paragraphOptions) {
        this.paragraphOptions = paragraphOptions;
    }
}
