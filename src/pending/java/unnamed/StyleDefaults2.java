package unnamed;

public abstract class StyleDefaults2 {
    /**
     * Shared default style used as a fallback.
     */
    public static final StyleHolder DEFAULT_STYLE = new StyleHolder(-91331245, StyleTokens.DARK, false);
}
