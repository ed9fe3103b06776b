/*
 * Blends two packed 32-bit colours at the given fraction, each 8-bit channel interpolated on its
 * own.
 */
package unnamed;

/**
 * A color curve: keyframe values are ARGB ints, blended channel by channel.
 */
public class CurveBase extends KeyframeEvaluator {
    public CurveBase(Object[] keyframes) {
        super(keyframes);
    }

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        int from = ((Number) start).intValue();
        int to = ((Number) end).intValue();
        int color = 0;
        // Shifts 0, 8, 16 and 24 cover all four bytes; e.g. channels 0 and 255 at fraction 0.5
        // give 127.5, which rounds to 128.
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            color |= Math.round(a + (b - a) * fraction) << shift;
        }
        return Integer.valueOf(color);
    }
}
