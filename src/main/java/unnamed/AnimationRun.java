package unnamed;

/**
 * An animation from one value to a target through a vectorized spec (Compose's
 * TargetBasedAnimation), as AnimatedValueState.animateTo builds it: the spec is vectorized for the
 * converter (a LazyImpl in its converter role: primary turns a value into its vector, secondary a
 * vector back into a value), and the start, target and start velocity are held as vectors. The
 * value at a play time is the spec's value until the duration has passed, then the target.
 */
public final class AnimationRun {
    public final VectorAnimationSpec animationSpec;
    public final LazyImpl typeConverter;
    public final Object initialValue;
    public final Object targetValue;
    public final Measurer initialValueVector;
    public final Measurer targetValueVector;
    public final Measurer initialVelocityVector;
    public final long durationNanos;
    public final Measurer endVelocity;

    public AnimationRun(ProviderFactory3 animationSpec, LazyImpl typeConverter, Object initialValue, Object targetValue, Measurer initialVelocityVector) {
        this(animationSpec.create(typeConverter), typeConverter, initialValue, targetValue, initialVelocityVector);
    }

    public AnimationRun(VectorAnimationSpec animationSpec, LazyImpl typeConverter, Object initialValue, Object targetValue, Measurer initialVelocityVector) {
        this.animationSpec = animationSpec;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialValueVector = toVector(initialValue);
        this.targetValueVector = toVector(targetValue);
        // Without a start velocity the animation starts at rest: a zero vector of the value's size.
        this.initialVelocityVector = initialVelocityVector != null ? initialVelocityVector.copy() : toVector(initialValue).newVector();
        this.durationNanos = animationSpec.getDurationNanos(this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
        this.endVelocity = animationSpec.getEndVelocity(this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
    }

    private Measurer toVector(Object value) {
        return (Measurer) ((ScopeInitializer) this.typeConverter.primary).invoke(value);
    }

    public final boolean isInfinite() {
        return this.animationSpec.isInfinite();
    }

    public final boolean isFinishedFromNanos(long playTimeNanos) {
        return playTimeNanos >= this.durationNanos;
    }

    public final Object getValueFromNanos(long playTimeNanos) {
        if (isFinishedFromNanos(playTimeNanos)) {
            return this.targetValue;
        }
        Measurer valueVector = this.animationSpec.getValueFromNanos(playTimeNanos, this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
        int size = valueVector.getSize();
        for (int i = 0; i < size; i++) {
            if (Float.isNaN(valueVector.getValue(i))) {
                throw new IllegalStateException("AnimationVector cannot contain a NaN. " + valueVector
                        + ". Animation: " + this + ", playTimeNanos: " + playTimeNanos);
            }
        }
        return ((ScopeInitializer) this.typeConverter.secondary).invoke(valueVector);
    }

    public final Measurer getVelocityVectorFromNanos(long playTimeNanos) {
        if (isFinishedFromNanos(playTimeNanos)) {
            return this.endVelocity;
        }
        return this.animationSpec.getVelocityFromNanos(playTimeNanos, this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
    }

    @Override
    public final String toString() {
        return "TargetBasedAnimation: " + this.initialValue + " -> " + this.targetValue + ",initial velocity: "
                + this.initialVelocityVector + ", duration: " + (this.durationNanos / 1000000L) + " ms,animationSpec: " + this.animationSpec;
    }
}
