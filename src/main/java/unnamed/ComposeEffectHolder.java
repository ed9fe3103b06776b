/*
 * Drives a set of float animations from frame callbacks and exposes their progress to Compose.
 * Content launches a frame effect only while isVisible or isActive is true. onFrame advances every
 * FloatAnimationState in effects and sets isVisible to false once all have finished, which drops
 * the effect from the next composition. resetAnimations and skipToEnd mark the animations to
 * restart on the next frame.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ComposeEffectHolder implements FrameValueHolder {
    /**
     * The backing array starts with room for 16 states. Only the first size entries are live,
     * which is why each loop is bounded by size and not by the array length.
     */
    public final ObjectArrayList2 effects = new ObjectArrayList2(new FloatAnimationState[16]);
    /**
     * Snapshot state with structural equality: writing a different value makes Content recompose,
     * and writing an equal value does not.
     */
    public final MutableState isActive = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public long lastFrameTime = Long.MIN_VALUE;
    /**
     * Starts true so that the first composition launches the effect.
     */
    public final MutableState isVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public final void Content(Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-318043801);
        // These are Compose change bits: 4 when this instance changed since the last composition
        // and 2 when it did not, merged with the caller's flags. The body is skipped only when
        // nothing changed and recomposition is not forced.
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerConstants.empty;
            // The MutableState is created once for this call site and kept across recompositions.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            if (((Boolean) this.isVisible.getValue()).booleanValue() || ((Boolean) this.isActive.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-144841960);
                boolean h = composerImpl.changedInstance(this);
                Object effect = composerImpl.rememberedValue();
                // The effect is rebuilt when the holder instance changes; otherwise the remembered
                // one is reused.
                if (h || effect == empty) {
                    effect = new MultiStateCoroutine(mutableState, this, null);
                    composerImpl.updateRememberedValue(effect);
                }
                InputStreamSource.launchEffect((BinaryFunction) effect, composerImpl, this);
            } else {
                // The two branches use different group keys, so Compose discards the launched
                // effect when the branch switches.
                composerImpl.startReplaceGroup(-151918981);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope r = composerImpl.endRestartGroup();
        if (r != null) {
            // Registers a restart lambda so Compose can run Content again for this holder, with
            // the same flags, when its states change.
            r.updateScope(new ScopeUpdateAdapter(new DispatchingLambda2(i, 9, this)));
        }
    }

    /** The frame time of the first frame (lastFrameTime), Long.MIN_VALUE until then. */
    @Override
    public final long getStartTimeNanos() {
        return this.lastFrameTime;
    }

    @Override
    public final void setStartTimeNanos(long startTimeNanos) {
        // Stored as given; Long.MIN_VALUE means no frame time has been recorded.
        this.lastFrameTime = startTimeNanos;
    }

    /** Marks every animation to take a new start time on the next frame (as WeatherLambda case 6 does). */
    @Override
    public final void resetAnimations() {
        Object[] elements = this.effects.elements;
        int count = this.effects.size;
        for (int index = 0; index < count; index++) {
            ((FloatAnimationState) elements[index]).isReversed = true;
        }
    }

    /** Jumps every animation to its target value and marks it to restart on the next frame. */
    @Override
    public final void skipToEnd() {
        Object[] elements = this.effects.elements;
        int count = this.effects.size;
        for (int index = 0; index < count; index++) {
            FloatAnimationState state = (FloatAnimationState) elements[index];
            state.state.setValue(state.animation.targetValue);
            state.isReversed = true;
        }
    }

    /**
     * Advances every unfinished animation to playTimeNanos (rebased for animations marked to
     * restart); the transition stays running (isVisible) while any animation is unfinished.
     */
    @Override
    public final void onFrame(long playTimeNanos) {
        Object[] elements = this.effects.elements;
        int count = this.effects.size;
        boolean allFinished = true;
        for (int index = 0; index < count; index++) {
            FloatAnimationState animationState = (FloatAnimationState) elements[index];
            // isRunning holds whether the animation has already finished, and finished animations
            // are left untouched.
            boolean finished = animationState.isRunning;
            if (!finished) {
                // Any unfinished animation clears the parent's isActive flag.
                animationState.parent.isActive.setValue(false);
                if (animationState.isReversed) {
                    animationState.isReversed = false;
                    // A restart mark moves the start to this frame, so elapsed time begins at 0.
                    // For example, if the start is moved to 5,000,000 ns, a later frame at
                    // 21,000,000 ns gives an elapsed time of 16,000,000.
                    animationState.startTimeNanos = playTimeNanos;
                }
                long elapsed = playTimeNanos - animationState.startTimeNanos;
                animationState.state.setValue(animationState.animation.getValueFromNanos(elapsed));
                finished = animationState.animation.isFinishedFromNanos(elapsed);
                animationState.isRunning = finished;
            }
            if (!finished) {
                allFinished = false;
            }
        }
        // With no animations, or with all of them finished, isVisible becomes false; a single
        // unfinished animation keeps it true.
        this.isVisible.setValue(Boolean.valueOf(true ^ allFinished));
    }
}
