package unnamed;

public final class FloatAnimationState implements ValueSource {
    public final ComposeEffectHolder parent;
    public Float startValue;
    public Float endValue;
    public final StateValue state;
    public long startTimeNanos;
    public boolean isReversed;
    public TargetAnimation animation;
    public boolean isRunning;

    /**
     * Holds a float animation between two values and exposes its current value as observable
     * state.
     */
    public FloatAnimationState(ComposeEffectHolder parent, Float startValue, Float endValue,
                               LoaderFactory loaderFactory) {
        ValueConverter converter = CollectionUtils2.floatConverter;
        this.parent = parent;
        this.startValue = startValue;
        this.endValue = endValue;
        // State starts at the start value, so reads before any animation runs return it.
        this.state = Platform.mutableStateOf(this.startValue);
        this.animation = new TargetAnimation(loaderFactory, converter, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
