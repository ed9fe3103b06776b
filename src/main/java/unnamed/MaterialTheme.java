package unnamed;

/**
 * The theme's colour scheme as read from the composition (ButtonDefaults consumes it through
 * ButtonTokens.themeKey). It caches the button colours built from it, once per theme.
 */
public final class MaterialTheme {
    /** Outlined button colours, built on first use by ButtonDefaults.outlinedButtonColors. */
    public ColorComponents outlinedColors;
    /** Text button colours, built on first use by ButtonDefaults.textButtonColors. */
    public ColorComponents textColors;
}
