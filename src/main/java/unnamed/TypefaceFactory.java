package unnamed;

/**
 * The typeface builder that TypefaceCompat keeps (its sTypefaceCompatImpl), read by the emoji font
 * loader (TaskRunner's FontRequestEmojiCompatConfig part) to make the emoji typeface from the
 * fetched font. The tree holds one builder that compiles, TypefaceImpl (TypefaceCompat's base
 * implementation: it loads the font file nearest the style); the per-API versions are copies that
 * are not in use.
 */
public final class TypefaceFactory {
    public static final TypefaceImpl instance = new TypefaceImpl();

    private TypefaceFactory() {
    }
}
