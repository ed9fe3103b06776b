/*
 * Builds a remembered, spring-animated float for Compose. rememberSpringValue resolves the spring
 * config, swapping the shared emptyState default for one built with the 0.01 threshold. It then
 * keeps a result state, an AnimatedValueState, a channel and two effect blocks in composer slots.
 * A side effect sends each new target into the channel, and a launched coroutine block reads from
 * it to drive the animation. The value comes from the result state when set, else from the
 * animatable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

public abstract class ComposeStateHelper {

    /**
     * Default spring config; rememberSpringValue compares against it by identity to know the
     * caller passed none.
     */
    public static final ScaledValueFactory emptyState = CommenterJsonMapper.createSpring(7, null);

    static {
        Map thresholds = androidx.compose.animation.core.VisibilityThresholdsKt.getVisibilityThresholdMap();
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    // Animates towards the target value and returns the animated value as a state.
    public static final ValueSource rememberSpringValue(float targetValue, ProviderFactory3 springConfig, String label, Composer composer, int flags, int defaultFlags) {
        // Visibility threshold used both for the replacement spring and for the
        // AnimatedValueState.
        Float threshold = 0.01F;
        var empty = SharedConstants.instance;
        // Both branches open and close a replace group so the composer's slot structure stays the
        // same whichever branch runs.
        if (springConfig == ComposeStateHelper.emptyState) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(1144089983);
            boolean thresholdChanged = composerImpl.changed(0.01F);
            Object spec = composerImpl.rememberedValue();
            // A remembered value equal to SharedConstants.instance marks an empty slot; the spec
            // is rebuilt then or when the threshold changed.
            if (thresholdChanged || spec == empty) {
                spec = CommenterJsonMapper.createSpring(3, threshold);
                composerImpl.updateRememberedValue(spec);
            }
            ScaledValueFactory springParams = (ScaledValueFactory) spec;
            composerImpl.endReplaceGroup();
            springConfig = springParams;
        } else {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(1144199909);
            composerImpl.endReplaceGroup();
        }

        Float target = targetValue;
        LazyImpl converter = FloatVectorConverter.defaultConverter;
        Composer composerImpl = composer;
        // rememberedValue reads slots in call order, so these reads must keep the same order on
        // every recomposition or slots would mix.
        Object stateObject = composerImpl.rememberedValue();
        if (stateObject == empty) {
            stateObject = Platform.newState(null);
            composerImpl.updateRememberedValue(stateObject);
        }

        MutableValue resultState = (MutableValue) stateObject;
        Object animatableObject = composerImpl.rememberedValue();
        // The animatable is made once with the first target; later targets arrive through the
        // channel.
        if (animatableObject == empty) {
            animatableObject = new AnimatedValueState(target, converter, threshold);
            composerImpl.updateRememberedValue(animatableObject);
        }

        AnimatedValueState animatable = (AnimatedValueState) animatableObject;
        MutableValue listenerState = Platform.rememberUpdatedState(null, composerImpl);
        // A ScaledValueFactory whose value differs from the threshold is copied with the threshold
        // and its own scale kept.
        if (springConfig instanceof ScaledValueFactory) {
            ScaledValueFactory springParams = (ScaledValueFactory) springConfig;
            if (!Checks.equalsNullSafe(springParams.value, threshold)) {
                float factor = springParams.scale;
                springConfig = new ScaledValueFactory(threshold, factor);
            }
        }

        MutableValue specState = Platform.rememberUpdatedState(springConfig, composerImpl);
        Object channelObject = composerImpl.rememberedValue();
        if (channelObject == empty) {
            channelObject = CollectionUtils2.createChannel(-1, 6, null);
            composerImpl.updateRememberedValue(channelObject);
        }

        AsyncResult channel = (AsyncResult) channelObject;
        // The send block is rebuilt when the channel or target instance changes, so each new
        // target is sent once more.
        boolean sendChanged = composerImpl.changedInstance(channel) | composerImpl.changedInstance(target);
        Object sendAction = composerImpl.rememberedValue();
        if (sendChanged || sendAction == empty) {
            sendAction = new SwitchTask2(18, channel, target);
            composerImpl.updateRememberedValue(sendAction);
        }

        InputStreamSource.runSideEffect((NoArgAction) sendAction, composerImpl);
        // The coroutine block is rebuilt when the channel, the animatable or either updated state
        // changes.
        boolean launchChanged = composerImpl.changedInstance(channel) | composerImpl.changedInstance(animatable)
                | composerImpl.changed(specState) | composerImpl.changed(listenerState);
        Object launchBlock = composerImpl.rememberedValue();
        if (launchChanged || launchBlock == empty) {
            RoomTransactionCoroutine coroutine = new RoomTransactionCoroutine(channel, animatable, specState, listenerState, null);
            composerImpl.updateRememberedValue(coroutine);
            launchBlock = coroutine;
        }

        InputStreamSource.launchEffect((BinaryFunction) launchBlock, composerImpl, channel);
        ValueSource value = (ValueSource) resultState.getValue();
        // Until the result state holds a value, the animatable's own animation is returned.
        return value == null ? animatable.animation : value;
    }
}
