package unnamed;

/**
 * The colours a home-screen widget draws its text and background with.
 */
public final class ColorScheme {
    public final int textColor;
    public final float backgroundAlpha;

    public ColorScheme(int textColor, float backgroundAlpha) {
        this.textColor = textColor;
        this.backgroundAlpha = backgroundAlpha;
    }
}
