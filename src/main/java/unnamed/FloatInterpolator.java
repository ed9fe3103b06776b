/*
 * Drives a float binding from a current value toward a target. interpolate passes target, current
 * and alpha to FloatMath.scaleOffset and writes the result to the binding.
 */
package unnamed;

public final class FloatInterpolator extends TweenBase {
    public final FloatValue2 binding;
    public float currentValue;
    public float targetValue;

    public final void interpolate(float alpha) {
        float currentValue = this.currentValue;
        float value = FloatMath.scaleOffset(targetValue, currentValue, alpha, currentValue);
        this.binding.setValue(value);
    }

    public final void setTargetValue(float targetValue) {
        if (this.targetValue == targetValue) {
            return;
        }
        this.targetValue = targetValue;
    }

    public final void setCurrentValue(float currentValue) {
        if (this.currentValue == currentValue) {
            return;
        }
        this.currentValue = currentValue;
    }

    public FloatInterpolator(FloatValue2 binding) {
        super(0);
        this.binding = binding;
        // The target starts at 1 and the current value at the binding's value, read once when the
        // object is built.
        this.targetValue = 1.0F;
        this.setCurrentValue(binding.getValue().floatValue());
    }
}
