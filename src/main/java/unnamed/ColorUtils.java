/*
 * Static helpers on packed ARGB ints: per-channel blending, alpha replacement, source-over
 * compositing, and conversion between sRGB and CIE XYZ through the sRGB transfer curve.
 * rgbToLuminance keeps a per-thread scratch array, so repeated calls on one thread reuse it.
 * currentValueOf has nothing to do with color and only reads a composition local's default value.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * Holds one double[3] per thread, created on first use by rgbToLuminance and overwritten on
     * every call.
     */
    public static final ThreadLocal scratchXyz;

    static {
        scratchXyz = new ThreadLocal();
    }

    /**
     * The value of a composition local at a node (as AnimatableOps.currentValueOf): no provided
     * values are seen, so it is the local's default value.
     */
    public static Object currentValueOf(Object node, androidx.compose.runtime.CompositionLocal local) {
        return local.getDefaultValueHolder$runtime_release().readValue(androidx.compose.runtime.internal.PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf());
    }

    public static int blend(int color1, int color2, float ratio) {
        // Each channel is interpolated and then truncated, and ratio is not clamped. Ratio 0 gives
        // color1 and ratio 1 gives color2; channels 0 and 255 at 0.5 give 127.
        float f = 1.0F - ratio;
        return Color.argb((int) (Color.alpha(color1) * f + Color.alpha(color2) * ratio),
                (int) (Color.red(color1) * f + Color.red(color2) * ratio),
                (int) (Color.green(color1) * f + Color.green(color2) * ratio),
                (int) (Color.blue(color1) * f + Color.blue(color2) * ratio));
    }

    public static double rgbToLuminance(int color) {
        double[] xyz = (double[]) scratchXyz.get();
        if (xyz == null) {
            xyz = new double[3];
            scratchXyz.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length == 3) {
            double rLinearized = toLinearized(red / 255.0);
            double gLinearized = toLinearized(green / 255.0);
            double bLinearized = toLinearized(blue / 255.0);
            xyz[0] = ((bLinearized * 0.1805) + ((gLinearized * 0.3576) + (rLinearized * 0.4124))) * 100.0d;
            xyz[1] = ((bLinearized * 0.0722) + ((gLinearized * 0.7152) + (rLinearized * 0.2126))) * 100.0d;
            xyz[2] = ((rLinearized * 0.0193) + (gLinearized * 0.1192) + (bLinearized * 0.9505)) * 100.0d;
            // Returns relative luminance Y on a 0..1 scale. For white each linearized channel is
            // 1, so Y = 0.2126 + 0.7152 + 0.0722 = 1.0; black gives 0.0.
            return xyz[1] / 100.0d;
        } else {
            Checks.failArgument("outXyz must have a length of 3.");
            return 0.0d;
        }
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts alpha in the top byte, so 0xFF102030 with alpha
            // 128 becomes 0x80102030.
            return (color & 16777215) | (alpha << 24);
        }
        Checks.failArgument("alpha must be between 0 and 255.");
        return 0;
    }

    public static int xyzToRgb(double x, double y, double z) {
        // Inputs are XYZ on a 0..100 scale. Each channel is converted to linear RGB,
        // gamma-encoded, scaled to 0..255, rounded and clamped, so out-of-gamut colors saturate.
        return Color.rgb(constrain((int) Math.round(fromLinearized(((-1.5372d * y) + (3.2406d * x) + ((-0.4986d) * z)) / 100.0d) * 255.0), 0, 255),
                constrain((int) Math.round(fromLinearized(((1.8758d * y) + ((-0.9689d) * x) + (0.0415d * z)) / 100.0d) * 255.0), 0, 255),
                constrain((int) Math.round(fromLinearized((((-0.204d) * y) + (0.0557d * x) + (1.057d * z)) / 100.0d) * 255.0), 0, 255));
    }

    public static int compositeChannel(int cTop, int aTop, int cBot, int aBot, int alphaFinal) {
        // A fully transparent result returns 0, which avoids dividing by zero below.
        if (alphaFinal == 0) {
            return 0;
        }
        // Straight-alpha source-over. The bottom color is weighted by its own alpha and by the
        // share the top leaves uncovered, the top color by its alpha, and the sum is divided by
        // the final alpha with integer truncation.
        return (((255 - aTop) * (cBot * aBot)) + (cTop * 255 * aTop)) / (alphaFinal * 255);
    }

    public static int compositeOver(int top, int bottom) {
        int aBot = Color.alpha(bottom);
        int aTop = Color.alpha(top);
        // Final alpha is 255 minus the product of both transparencies. For two alphas of 128: 255
        // - 127*127/255 = 255 - 63 = 192.
        int aFinal = 255 - (((255 - aTop) * (255 - aBot)) / 255);
        return Color.argb(
                aFinal,
                compositeChannel(Color.red(top), aTop, Color.red(bottom), aBot, aFinal),
                compositeChannel(Color.green(top), aTop, Color.green(bottom), aBot, aFinal),
                compositeChannel(Color.blue(top), aTop, Color.blue(bottom), aBot, aFinal)
        );
    }

    private static int constrain(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    private static double fromLinearized(double d) {
        return d > 0.0031308d ? (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d : d * 12.92d;
    }

    private static double toLinearized(double d) {
        // Decodes an sRGB component in 0..1 to linear light; fromLinearized is its inverse.
        return d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }
}
