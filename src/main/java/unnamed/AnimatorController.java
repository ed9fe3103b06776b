package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Static helpers under one name. Colours: Compose's Color(...) constructors, which pack an sRGB
 * ARGB value into a colour long (ColorKt.Color).
 */
public abstract class AnimatorController {
    /** The CIE XYZ of the D50 reference white (Compose's Illuminant.D50Xyz), the white of Lab. */
    public static final float[] referenceWhite = {0.964212f, 1.0f, 0.825188f};

    /**
     * The serializers module with nothing registered (kotlinx's EmptySerializersModule), which the
     * default string format carries. The tree types its formats' module as DebugLog; its users only
     * pass it on and null-check it, so the empty module is a plain instance with no entries.
     */
    public static final DebugLog EMPTY = new DebugLog() {
    };

    public static long argb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long packArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long packArgbInt(int argb) {
        return ColorKt.Color(argb);
    }

    /**
     * Compose's ContentScale fit factor (computeFillMinDimension): the smaller of the width and
     * height ratios of dst over src, both sizes packed as float bits (width high, height low).
     */
    public static float fitScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
        return Math.min(widthScale, heightScale);
    }

    /** The captures that source holds, in its order, as a new list (MultiLoadTask mode 1's result). */
    public static java.util.ArrayList collectCaptures(Iterable source) {
        java.util.ArrayList captures = new java.util.ArrayList();
        for (Object capture : source) {
            captures.add(capture);
        }
        return captures;
    }
}
