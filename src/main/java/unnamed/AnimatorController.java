package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Static helpers under one name. Colours: Compose's Color(...) constructors, which pack an sRGB
 * ARGB value into a colour long (ColorKt.Color).
 */
public abstract class AnimatorController {
    public static long argb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long packArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long packArgbInt(int argb) {
        return ColorKt.Color(argb);
    }
}
