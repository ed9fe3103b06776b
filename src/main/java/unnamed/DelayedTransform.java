package unnamed;

/**
 * An animation spec that holds its start for a delay (Compose's StartDelayVectorizedAnimationSpec):
 * before the delay it reports the initial value and velocity, after it the wrapped spec at the
 * play time minus the delay; the delay adds to the duration.
 */
public final class DelayedTransform implements VectorAnimationSpec {
    public final VectorAnimationSpec source;
    public final long delayNanos;

    public DelayedTransform(VectorAnimationSpec source, long delayNanos) {
        this.source = source;
        this.delayNanos = delayNanos;
    }

    @Override
    public boolean isInfinite() {
        return this.source.isInfinite();
    }

    @Override
    public Measurer getValueFromNanos(long playTimeNanos, Measurer initialValue, Measurer targetValue, Measurer initialVelocity) {
        if (playTimeNanos < this.delayNanos) {
            return initialValue;
        }
        return this.source.getValueFromNanos(playTimeNanos - this.delayNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Measurer getVelocityFromNanos(long playTimeNanos, Measurer initialValue, Measurer targetValue, Measurer initialVelocity) {
        if (playTimeNanos < this.delayNanos) {
            return initialVelocity;
        }
        return this.source.getVelocityFromNanos(playTimeNanos - this.delayNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Measurer getEndVelocity(Measurer initialValue, Measurer targetValue, Measurer initialVelocity) {
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(Measurer initialValue, Measurer targetValue, Measurer initialVelocity) {
        return this.source.getDurationNanos(initialValue, targetValue, initialVelocity) + this.delayNanos;
    }
}
