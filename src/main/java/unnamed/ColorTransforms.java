package unnamed;

/**
 * Colour transform helpers under the names their callers use: an 8-float transform holds the
 * RGBA multipliers, then the RGBA offsets (Constants2 does the work).
 */
public final class ColorTransforms {

    /** The baseline layout context (Constants2.BASELINE) under the name DrawParams reads. */
    public static final Constants2 BASELINE = Constants2.BASELINE;

    /** A transform of the given multiplier; flag bit 1 makes it the identity (Constants2.createColorArray). */
    public static float[] create(float value, int flags) {
        return Constants2.createColorArray(value, flags);
    }

    public static float[] create(float value) {
        return Constants2.createColorArray(value, 0);
    }

    public static float[] createColorArray(float value, int flags) {
        return Constants2.createColorArray(value, flags);
    }

    /** first, then second (Constants2.multiplyRgba). */
    public static float[] concat(float[] first, float[] second, float[] out) {
        return Constants2.multiplyRgba(first, second, out);
    }

    public static float[] multiply(float[] first, float[] second, float[] out) {
        return Constants2.multiplyRgba(first, second, out);
    }

    public static float[] multiplyRgba(float[] first, float[] second, float[] out) {
        return Constants2.multiplyRgba(first, second, out);
    }

    /** Multiplies by the RGB colour, alpha 1. */
    public static void applyColor(int rgb, float[] transform) {
        Constants2.setColorFromArgb(rgb, transform);
    }

    public static void applyTint(int rgb, float[] transform) {
        Constants2.setColorFromArgb(rgb, transform);
    }

    /** Replaces the colour by the RGB colour, keeping alpha. */
    public static void setColorFromArgbOffset(int rgb, float[] transform) {
        Constants2.setColorFromArgbOffset(rgb, transform);
    }

    /** The landscape's light at a distance (LandscapeContext's colour fill). */
    public static void update(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        LandscapeContext.updateColorTransform(context, output, distance, skinId, mask);
    }

    public static void apply$default(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        LandscapeContext.fillColors(context, output, distance, skinId, mask);
    }
}
