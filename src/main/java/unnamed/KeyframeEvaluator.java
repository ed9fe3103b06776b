package unnamed;

/**
 * A curve through keyframes: evaluate(x) finds the two keyframes around x and blends their values
 * by the fraction of the way between them; before the first and after the last keyframe the end
 * values hold. How two values blend is up to the subclass. The keyframes come as CurvePoint or
 * FloatAndSerializable, sorted by key.
 */
public abstract class KeyframeEvaluator {
    public final float[] keys;
    public final Object[] values;

    public KeyframeEvaluator(Object[] keyframes) {
        int n = keyframes.length;
        this.keys = new float[n];
        this.values = new Object[n];
        for (int i = 0; i < n; i++) {
            Object keyframe = keyframes[i];
            if (keyframe instanceof CurvePoint) {
                this.keys[i] = ((CurvePoint) keyframe).value;
                this.values[i] = ((CurvePoint) keyframe).extra;
            } else {
                this.keys[i] = ((FloatAndSerializable) keyframe).value;
                this.values[i] = ((FloatAndSerializable) keyframe).extra;
            }
        }
    }

    public abstract Object evaluate(float fraction, Object start, Object end);

    public final Object evaluate(float x) {
        float[] keys = this.keys;
        int last = keys.length - 1;
        if (x <= keys[0]) {
            return this.values[0];
        }
        if (x >= keys[last]) {
            return this.values[last];
        }
        int i = 0;
        while (x >= keys[i + 1]) {
            i++;
        }
        float fraction = (x - keys[i]) / (keys[i + 1] - keys[i]);
        return evaluate(fraction, this.values[i], this.values[i + 1]);
    }
}
