/*
 * Float key frames with interpolation. ofFloat spreads values evenly over fractions 0 to 1.
 * interpolate maps a fraction to a value, using the evaluator when one is set and a straight line
 * otherwise. It takes a cached fast path for exactly two frames, extrapolates from the first or
 * last pair outside the 0–1 range, and otherwise scans for the segment that contains the fraction.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyframeInterpolator extends KeyframeSet {
    
    public float startValue;
    public float endValue;
    public float valueRange;
    public boolean needsInit;
    
    public KeyframeInterpolator(Keyframe[] arr) {
        super(arr);
        // The two-frame cache is filled on the first interpolate.
        this.needsInit = true;
    }

    /**
     * Float values as evenly spaced key frames (KeyframeSet.ofFloat): 2, 4, 8 land at fractions 0,
     * 0.5 and 1; a single value is the end, with a start that takes the property's value.
     */
    public static KeyframeInterpolator ofFloat(float... values) {
        int length = values.length;
        // There are always at least two frames, so one value still yields a start and an end
        // frame.
        FloatKeyframe2[] frames = new FloatKeyframe2[Math.max(length, 2)];
        if (length == 1) {
            FloatKeyframe2 first = new FloatKeyframe2();
            first.fraction = 0.0f;
            frames[0] = first;
            FloatKeyframe2 last = new FloatKeyframe2();
            last.fraction = 1.0f;
            last.value = values[0];
            last.hasValue = true;
            frames[1] = last;
        } else {
            for (int i = 0; i < length; i++) {
                FloatKeyframe2 frame = new FloatKeyframe2();
                // Fractions are i/(n-1). For three values that gives 0, 0.5 and 1.
                frame.fraction = length > 1 ? (float) i / (length - 1) : 0.0f;
                frame.value = values[i];
                frame.hasValue = true;
                frames[i] = frame;
            }
        }
        return new KeyframeInterpolator(frames);
    }
    
    public final float interpolate(float f) {
        var frames = this.keyframes;
        var interpolator = (ValueEvaluator) this.evaluator;
        var count = this.count;
        if (count == 2) {
            // The start, end and range are read once on the first call and reused after that, so
            // later calls skip the frame lookups.
            if (this.needsInit) {
                this.needsInit = false;
                Object first = frames.get(0);
                float u = ((FloatKeyframe2) first).value;
                this.startValue = u;
                Object last = frames.get(1);
                float u2 = ((FloatKeyframe2) last).value;
                this.endValue = u2;
                valueRange = this.endValue - this.startValue;
            }
            float jCalc = this.startValue;
            if (interpolator == null) {
                
                // Linear case. With start 2, end 10 and f = 0.25, the result is 0.25·8 + 2 = 4.
                return (f * valueRange) + jCalc;
            }
            Object result = interpolator.evaluate(f, jCalc, endValue);
            float floatValue = ((Number) result).floatValue();
            return floatValue;
        } else if (f <= 0.0f) {
            var startFrame = (FloatKeyframe2) frames.get(0);
            var endFrame = (FloatKeyframe2) frames.get(1);
            float startValue = startFrame.value;
            float endValue = endFrame.value;
            float startPos = startFrame.fraction;
            float fFraction = (f - startPos) / (endFrame.fraction - startPos);
            if (interpolator == null) {
                
                return startValue + fFraction * (endValue - startValue);
            }
            Object eval = interpolator.evaluate(fFraction, startValue, endValue);
            float floatValue2 = ((Number) eval).floatValue();
            return floatValue2;
        } else if (f >= 1.0f) {
            var startFrame = (FloatKeyframe2) frames.get(count - 2);
            var endFrame = (FloatKeyframe2) frames.get(count - 1);
            float value2 = startFrame.value;
            float arg = endFrame.value;
            float f4 = startFrame.fraction;
            float fFraction2 = (f - f4) / (endFrame.fraction - f4);
            if (interpolator == null) {
                
                return value2 + fFraction2 * (arg - value2);
            }
            Object eval = interpolator.evaluate(fFraction2, value2, arg);
            float floatValue3 = ((Number) eval).floatValue();
            return floatValue3;
        } else {
            var previous = (FloatKeyframe2) frames.get(0);
            int index = 1;
            // Stops at the first frame whose fraction is greater than f. For frames 0, 0.5, 1 with
            // values 2, 4, 8 and f = 0.75, it uses 0.5→1 with a local fraction of 0.5, giving 6.
            while (index < count) {
                var next = (FloatKeyframe2) frames.get(index);
                float nextPos = next.fraction;
                if (f < nextPos) {
                    float prevPos = previous.fraction;
                    float lerp = (f - prevPos) / (nextPos - prevPos);
                    float startVal2 = previous.value;
                    float endVal2 = next.value;
                    if (interpolator == null) {
                        return startVal2 + lerp * (endVal2 - startVal2);
                    }
                    Object result2 = interpolator.evaluate(lerp, startVal2, endVal2);
                    float fc2 = ((Number) result2).floatValue();
                    return fc2;
                } else {
                    index++;
                    previous = next;
                }
            }
            // Reached only if no frame's fraction is above f, and returns the last frame's value.
            return ((Number) ((Keyframe) frames.get(count - 1)).getValue()).floatValue();
        }
    }
}
