package unnamed;

/**
 * The evaluators of whole-number keyframes: kind 3 mixes ints, any other kind longs, linearly
 * between the start and end value (android.animation's IntEvaluator and its long form).
 */
public final class ValueMixer implements Interpolator2 {
    public final int kind;

    public ValueMixer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object evaluate(float fraction, Number start, Number end) {
        if (this.kind == 3) {
            int from = start.intValue();
            return Integer.valueOf((int) (from + fraction * (end.intValue() - from)));
        }
        long from = start.longValue();
        return Long.valueOf(from + (long) (fraction * (end.longValue() - from)));
    }
}
