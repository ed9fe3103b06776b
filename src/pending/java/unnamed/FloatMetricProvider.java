/*
 * Supplier that reads one integer from the slider modifier's state and returns it as a float. Mode
 * 0 gives baseRate and any other mode gives maxSamples. The value is read on each invoke, so a
 * value of 44 returns 44.0f.
 */
package unnamed;

public final class FloatMetricProvider implements NoArgAction {
    public final int mode;
    public final SliderLayoutModifier modifier;

    public FloatMetricProvider(SliderLayoutModifier sliderLayoutModifier, int i) {
        this.mode = i;
        this.modifier = sliderLayoutModifier;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        int i = this.mode;
        SliderLayoutModifier sliderLayoutModifier = this.modifier;
        int value;
        switch (i) {
            case 0:
                value = sliderLayoutModifier.state.baseRate.getIntValue();
                break;
            default:
                value = sliderLayoutModifier.state.maxSamples.getIntValue();
                break;
        }
        return (float) value;
    }
}
