package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Static helpers under one name. Colours: Compose's Color(...) constructors, which pack an sRGB
 * ARGB value into a colour long (ColorKt.Color).
 */
public abstract class AnimatorController {
    /** The CIE XYZ of the D50 reference white (Compose's Illuminant.D50Xyz), the white of Lab. */
    public static final float[] referenceWhite = {0.964212f, 1.0f, 0.825188f};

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
