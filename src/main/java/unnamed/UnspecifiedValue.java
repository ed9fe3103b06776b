/*
 * Shared value meaning unspecified: its color is LongFormatter.unspecified, its alpha is NaN and
 * its brush is null. merge is delegated to Diagnostics.mergeDimension.
 */
package unnamed;

public final class UnspecifiedValue implements TimedValue2 {
    public static final UnspecifiedValue instance = new UnspecifiedValue();

    @Override
    public final long getColor() {
        int i = LongFormatter.marker;
        return LongFormatter.unspecified;
    }

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final TimedValue2 merge(TimedValue2 that) {
        return Diagnostics.mergeDimension(this, that);
    }

    @Override
    public final TimedValue2 takeOrElse(NoArgAction runnable) {
        // The shared instance returns the fallback's result, while any other instance returns
        // itself.
        return this != instance ? this : (TimedValue2) runnable.invoke();
    }

    @Override
    public final Brush getBrush() {
        return null;
    }
}
