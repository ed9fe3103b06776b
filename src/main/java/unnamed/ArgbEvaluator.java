package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ArgbEvaluator implements TypeEvaluator {

    /**
     * A single instance of ArgbEvaluator that can be used by any client that does not want
     * to instantiate its own instance.
     */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();


    /**
     * This function returns the calculated in-between value for a color
     * interpolation between two color values.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue A 32-bit integer value representing the starting color.
     * @param endValue   A 32-bit integer value representing the ending color.
     * @return A 32-bit integer value representing a color that is the interpolated value between
     * the input values' color.
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers, or the cast fails.
        int startInt = (int) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >>  8) & 0xff) / 255.0f;
        float startB = ( startInt        & 0xff) / 255.0f;

        int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >>  8) & 0xff) / 255.0f;
        float endB = ( endInt        & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = FloatMath.lerp(endA, startA, fraction, startA);
        float r = FloatMath.lerp(endR, startR, fraction, startR);
        float g = FloatMath.lerp(endG, startG, fraction, startG);
        float b = FloatMath.lerp(endB, startB, fraction, startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Each channel is rounded and packed back into its own byte, with alpha in the top byte.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
