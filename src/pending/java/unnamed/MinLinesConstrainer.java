package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The inputs that a text field's minimum-lines height is measured with (Compose's
 * MinLinesConstrainer): layout direction, the style with its defaults resolved, density and font
 * resolver. The last one made is kept, so that equal inputs reuse it.
 */
public final class MinLinesConstrainer {
    public static MinLinesConstrainer lastInstance;

    public final LayoutDirection direction;
    public final TextStyleSpec style;
    public final DensityImpl densityValues;
    public final FontResolver fontResolver;

    public MinLinesConstrainer(LayoutDirection direction, TextStyleSpec style, DensityImpl densityValues, FontResolver fontResolver) {
        this.direction = direction;
        this.style = style;
        this.densityValues = densityValues;
        this.fontResolver = fontResolver;
    }
}
