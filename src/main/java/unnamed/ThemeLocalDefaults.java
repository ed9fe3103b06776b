package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Default values of the theme's composition locals, used where no ProvideTheme encloses the
 * reader: kind 0 the light colour scheme, kind 1 the default typography.
 */
public final class ThemeLocalDefaults implements NoArgAction {
    public final int kind;

    public ThemeLocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            // The light scheme (Material's baseline colours); surfaces are tinted by primary.
            long primary = ColorKt.Color(0xFF6750A4L);
            return new ThemeColorScheme(primary, ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFFBFEL), ColorKt.Color(0xFF1C1B1FL), primary,
                    ColorKt.Color(0xFF313033L), ColorKt.Color(0xFFF4EFF4L), ColorKt.Color(0xFFD0BCFFL), ColorKt.Color(0xFF000000L));
        }
        return new Typography();
    }
}
