/*
 * Wraps another factory so that each spec it creates is a DelayedTransform around the source's
 * spec with a fixed delay. Equality and hashing cover both the source and the delay.
 */
package unnamed;

public final class DelayedTransformFactory implements ProviderFactory3 {
    public final long delayNanos;
    public final ProviderFactory3 source;

    public DelayedTransformFactory(EmptyMarker2 source, long delayNanos) {
        this.source = source;
        this.delayNanos = delayNanos;
    }

    @Override
    public final VectorAnimationSpec create(LazyImpl converter) {
        VectorAnimationSpec sourceValue = this.source.create(converter);
        VectorAnimationSpec delayed = new DelayedTransform(sourceValue, this.delayNanos);
        return delayed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DelayedTransformFactory) {
            DelayedTransformFactory other = (DelayedTransformFactory) obj;
            return other.delayNanos == this.delayNanos && AppUtilsKt.equalsNullSafe(other.source, this.source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long is folded as its high word XOR its low word, as Long.hashCode does; for
        // example, a delay of 1L << 32 contributes 1.
        return (this.source.hashCode() * 31) + ((int) (this.delayNanos ^ (this.delayNanos >>> 32)));
    }
}
