package unnamed;

/**
 * The colours of the app's Compose theme; primary is its main colour (also used, at 40% alpha,
 * for text selection).
 */
public final class ThemeColorScheme {
    public final long primary;

    public ThemeColorScheme(long primary) {
        this.primary = primary;
    }
}
