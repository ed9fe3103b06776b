package unnamed;

/**
 * The colours of the app's Compose theme (packed Compose colours); primary is its main colour
 * (also used, at 40% alpha, for text selection). Surfaces are tinted by surfaceTint as they rise
 * (SurfaceUtils.blendElevation); each container colour has the colour of the content drawn on it
 * (onPrimary, onSurface, inverseOnSurface); inversePrimary is the accent on inverse surfaces and
 * scrim the colour that dims what lies under a sheet.
 */
public final class ThemeColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long surface;
    public final long onSurface;
    public final long surfaceTint;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long inversePrimary;
    public final long scrim;

    public ThemeColorScheme(long primary, long onPrimary, long surface, long onSurface, long surfaceTint,
            long inverseSurface, long inverseOnSurface, long inversePrimary, long scrim) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceTint = surfaceTint;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.inversePrimary = inversePrimary;
        this.scrim = scrim;
    }

    /**
     * The colour of content drawn on color when color is one of the scheme's container colours;
     * else Color.Unspecified (the packed value 16).
     */
    public final long contentColorFor(long color) {
        if (color == this.primary) {
            return this.onPrimary;
        }
        if (color == this.surface) {
            return this.onSurface;
        }
        if (color == this.inverseSurface) {
            return this.inverseOnSurface;
        }
        return 16L;
    }
}
