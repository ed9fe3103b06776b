package unnamed;

/**
 * The process-wide typeface cache that every FontCacheLoader shares, so a font loaded by one
 * resolver is found by the others.
 */
public final class FontCaches {
    public static final AsyncTypefaceCache typefaceCache = new AsyncTypefaceCache();

    private FontCaches() {
    }
}
