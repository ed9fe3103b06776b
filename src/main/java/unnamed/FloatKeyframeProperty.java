/*
 * A float keyframe track. setFloatValues stores the keyframes and caches them as a
 * KeyframeInterpolator, applyFraction interpolates into currentValue, and setValueObject writes
 * currentValue to the target. applyFraction throws until setFloatValues has run, and
 * setValueObject writes 0 if no fraction has been applied yet.
 */
package unnamed;

import java.util.Arrays;

public final class FloatKeyframeProperty extends KeyframeTrack {
    public float currentValue;
    public KeyframeInterpolator keyframeSet2;

    public FloatKeyframeProperty(ObjectProperty property) {
        super(property);
    }

    @Override
    public final void applyFraction(float fraction) {
        KeyframeInterpolator keyframes = this.keyframeSet2;
        if (keyframes == null) {
            AppUtilsKt.throwUninitialized("floatKeyframeSet");
            throw null;
        }
        this.currentValue = keyframes.interpolate(fraction);
    }

    @Override
    public final void setValueObject(Object obj) {
        if (obj == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        Float value = Float.valueOf(this.currentValue);
        this.target.set(obj, value);
    }

    @Override
    public final void setFloatValues(float... floatValues) {
        // The values are copied, so later changes to the caller's array do not reach the
        // keyframes.
        super.setFloatValues(Arrays.copyOf(floatValues, floatValues.length));
        this.keyframeSet2 = (KeyframeInterpolator) getKeyframeSet();
    }
}
