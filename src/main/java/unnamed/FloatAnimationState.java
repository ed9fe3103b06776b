/*
 * Keeps a float value in Compose mutable state, starting at startValue, alongside an AnimationRun
 * from the start value to the end value that uses the default float converter.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FloatAnimationState implements ValueSource {
    public final ComposeEffectHolder parent;
    public Float startValue;
    public Float endValue;
    public final MutableState state;
    public long startTimeNanos;
    public boolean isReversed;
    public AnimationRun animation;
    public boolean isRunning;

    public FloatAnimationState(ComposeEffectHolder parent, Float startValue, Float endValue,
                               LoaderFactory loaderFactory) {
        LazyImpl converter = FloatVectorConverter.defaultConverter;
        this.parent = parent;
        this.startValue = startValue;
        this.endValue = endValue;
        // Built after the fields are assigned, since both this state and the run below read
        // startValue and endValue.
        this.state = Platform.mutableStateOf(this.startValue);
        this.animation = new AnimationRun(loaderFactory, converter, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        // Reading through the MutableState lets Compose track this read.
        return this.state.getValue();
    }
}
