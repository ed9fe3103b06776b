package unnamed;

/**
 * A keyframe curve whose subclass blends two values in interpolate().
 */
public abstract class KeyframeAnimation extends KeyframeEvaluator {
    public KeyframeAnimation(Object[] keyframes) {
        super(keyframes);
    }

    public abstract Object interpolate(float fraction, Object start, Object end);

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        return interpolate(fraction, start, end);
    }
}
