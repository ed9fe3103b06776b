/*
 * Button default colors and sizes, with colors read from the theme that the Composer supplies.
 * Outlined and text color sets are built once per theme from color tokens and cached on the theme.
 * Their last two colors are the token 18 color at 0.12 and 0.38 alpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ButtonDefaults {

    public static ColorComponents outlinedButtonColors(Composer composer) {
        ShapeAppearance themeKey = ButtonTokens.themeKey;
        MaterialTheme theme = (MaterialTheme) ((Composer) composer).consume(themeKey);
        ColorComponents colors = theme.outlinedColors;
        if (colors == null) {
            // Stores the built set on the theme, so later calls with the same theme return the
            // same instance.
            return theme.outlinedColors = new ColorComponents(ButtonTokens.colorFromToken(theme, 32), ButtonTokens.colorFromToken(theme, 15), LongFormatter.withAlpha(ButtonTokens.colorFromToken(theme, 18), 0.12F), LongFormatter.withAlpha(ButtonTokens.colorFromToken(theme, 18), 0.38F));
        }

        return colors;
    }

    public static final ValueKey DefaultPadding = new ValueKey(24.0F, 8.0F, 24.0F, 8.0F);

    public static final float LargeHeight;

    public static final float SmallHeight;

    public static ColorComponents textButtonColors(long containerColor, Composer composer) {
        long l = LongFormatter.unspecified;
        ShapeAppearance themeKey = ButtonTokens.themeKey;
        MaterialTheme theme = (MaterialTheme) ((Composer) composer).consume(themeKey);
        ColorComponents colors = theme.textColors;
        if (colors == null) {
            // Caches the plain text-button set; the caller's color is applied only to the copy
            // that is returned.
            colors = theme.textColors = new ColorComponents(ButtonTokens.colorFromToken(theme, 26), ButtonTokens.colorFromToken(theme, 10), LongFormatter.withAlpha(ButtonTokens.colorFromToken(theme, 18), 0.12F), LongFormatter.withAlpha(ButtonTokens.colorFromToken(theme, 18), 0.38F));
        }

        // Passes containerColor for the first slot and LongFormatter.unspecified for the other
        // three.
        return colors.copy(containerColor, l, l, l);
    }

    static {
        // Built and then discarded; nothing keeps a reference to it.
        new ValueKey(12.0F, 8.0F, 12.0F, 8.0F);
        int horizontalValid;
        // Both checks test the constant 8.0, so they always pass and failArgument is never
        // reached.
        if (8.0F >= 0.0F) {
            horizontalValid = 1;
        } else {
            horizontalValid = 0;
        }

        int verticalValid;
        if (8.0F >= 0.0F) {
            verticalValid = 1;
        } else {
            verticalValid = 0;
        }

        if ((horizontalValid & verticalValid) == 0) {
            Checks.failArgument("Padding must be non-negative");
        }

        LargeHeight = 58.0F;
        SmallHeight = 40.0F;
    }
}
