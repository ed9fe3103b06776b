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
            // The light scheme's primary colour
            return new ThemeColorScheme(ColorKt.Color(0xFF6750A4L));
        }
        return new Typography();
    }
}
