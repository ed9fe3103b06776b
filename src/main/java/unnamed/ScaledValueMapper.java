/*
 * One-argument function over a CustomColorSpace's range. Mode 0 clamps the number to the owner's
 * min and max and then applies its transformer; any other mode applies the inverse first and
 * clamps the result.
 */
package unnamed;

public final class ScaledValueMapper extends ComposableLambdaBase implements Callback2 {
    public final int mode;

    public final CustomColorSpace owner;

    public ScaledValueMapper(CustomColorSpace customColorSpace, int i) {
        super(1);
        this.mode = i;
        this.owner = customColorSpace;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                // Clamping happens before the transform, so an out-of-range input maps to
                // transform(min) or transform(max).
                return this.owner.transformer.transform(Platform.clampRange(doubleValue, this.owner.min, this.owner.max));
            default:
                double doubleValue2 = ((Number) obj).doubleValue();
                // Here clamping comes last, so the returned value is kept within min and max.
                return Platform.clampRange(this.owner.inverse.transform(doubleValue2), this.owner.min, this.owner.max);
        }
    }
}
