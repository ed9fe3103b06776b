package unnamed;

/**
 * The primary, secondary and tertiary colours (ARGB) of a landscape or photo, handed to the
 * system as the live wallpaper's colours.
 */
public final class ThemeColors {
    public final int primary;
    public final int secondary;
    public final int tertiary;

    public ThemeColors(int primary, int secondary, int tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final String toString() {
        return "ThemeColors(primary=" + Integer.toHexString(this.primary) + ", secondary=" + Integer.toHexString(this.secondary)
                + ", tertiary=" + Integer.toHexString(this.tertiary) + ")";
    }
}
