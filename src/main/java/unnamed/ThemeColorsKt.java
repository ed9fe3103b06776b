/*
 * Gives the typography composition local and picks one of its fifteen text styles by id.
 * getThemeColor reads the current Typography from the composer. It then maps the id's ordinal, 0
 * to 14, to the body, display, headline, label and title styles, each in large, medium, small
 * order. Other ordinals throw through the no-branch helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ThemeColorsKt {
    public static final ShapeAppearance colorKey = new ShapeAppearance(1, LocalDefaults.TEXT_STYLES);
    /**
     * Both names refer to one key object.
     */
    public static final ShapeAppearance LocalTypography = colorKey;

    public static final TextStyleSpec getThemeColor(Composer composer, int id) {
        // consume reads the value from the current composition, so this must run while composing.
        Typography typography = (Typography) composer.consume(colorKey);
        switch (KotlinHelpers.ordinalOf(id)) {
            case 0:
                return typography.bodyLarge;
            case 1:
                return typography.bodyMedium;
            case 2:
                return typography.bodySmall;
            // Example: ordinal 3 is the first display style, displayLarge, and ordinal 7 gives
            // headlineMedium.
            case 3:
                return typography.displayLarge;
            case 4:
                return typography.displayMedium;
            case 5:
                return typography.displaySmall;
            case 6:
                return typography.headlineLarge;
            case 7:
                return typography.headlineMedium;
            case 8:
                return typography.headlineSmall;
            case 9:
                return typography.labelLarge;
            case 10:
                return typography.labelMedium;
            case 11:
                return typography.labelSmall;
            case 12:
                return typography.titleLarge;
            case 13:
                return typography.titleMedium;
            case 14:
                return typography.titleSmall;
            default:
                ThrowHelpers.throwNoWhenBranch();
                return null;
        }
    }
}
