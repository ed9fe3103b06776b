package unnamed;

import androidx.compose.runtime.MonotonicFrameClockKt;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * The block that AnimatedValueState.animateTo runs under its mutex (Compose Animatable.runAnimation,
 * as SnapToJob is its snapTo): the initial velocity goes into the state, the target and the running
 * flag are set, and the animation runs frame by frame on a copy of the state (Compose's
 * AnimationState.animate, with AnimationLoop.doAnimationFrame for each frame). Each frame the
 * copy's value and velocity go into the live state; a value that leaves the bounds is clamped, and
 * the animation stops there. The animation starts at startTimeNanos, or at the first frame when no
 * frame time is recorded (Long.MIN_VALUE). At the end, or on cancellation, the animation is ended
 * (AnimatedValueState.reset). The result is the AnimationResult holder (HomeProviders kind 5:
 * the end state and the end reason).
 */
public final class AnimateToJob extends BaseContinuation {
    public final AnimatedValueState state;
    public final Object initialVelocity;
    public final AnimationRun animation;
    public final long startTimeNanos;
    public int label;
    /** The copy of the state that the frames update (Compose's endState). */
    public AnimationStateHolder endState;
    /** The running animation's scope (SubscriptionEntry), once its first frame ran. */
    public final ValueHolder3 scope = new ValueHolder3();
    /** Set when a frame's value was clamped to the bounds. */
    public boolean clampingNeeded;

    public AnimateToJob(AnimatedValueState state, Object initialVelocity, AnimationRun animation, long startTimeNanos, Continuation2 completion) {
        super(completion);
        this.state = state;
        this.initialVelocity = initialVelocity;
        this.animation = animation;
        this.startTimeNanos = startTimeNanos;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new AnimateToJob(this.state, this.initialVelocity, this.animation, this.startTimeNanos, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        AnimatedValueState state = this.state;
        try {
            switch (this.label) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(result);
                    AnimationStateHolder internal = state.animation;
                    internal.velocityVector = (Measurer) ((ScopeInitializer) state.store.primary).invoke(this.initialVelocity);
                    state.target.setValue(this.animation.targetValue);
                    state.running.setValue(Boolean.TRUE);
                    // The copy has no finish time yet; its velocity is copied by its constructor.
                    this.endState = new AnimationStateHolder(internal.typeConverter, internal.getValue(), internal.velocityVector,
                            internal.lastFrameTimeNanos, Long.MIN_VALUE, internal.isRunning);
                    this.clampingNeeded = false;
                    if (this.startTimeNanos == Long.MIN_VALUE) {
                        // The first frame's time is the start time.
                        final float firstScale = MultiStateCoroutinePartsKt.getDurationScale(getContext());
                        Function1 firstFrame = new Function1() {
                            @Override
                            public Object invoke(Object frameTime) {
                                startScope((Long) frameTime, firstScale);
                                return UnitValue.INSTANCE;
                            }
                        };
                        this.label = 1;
                        Object frame = MonotonicFrameClockKt.withFrameNanos(firstFrame, this);
                        if (frame == suspended) {
                            return suspended;
                        }
                    } else {
                        startScope(this.startTimeNanos, MultiStateCoroutinePartsKt.getDurationScale(getContext()));
                    }
                    break;
                }
                case 1:
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // A frame ran: the next frames run while the scope is still running.
            while ((Boolean) ((SubscriptionEntry) this.scope.value).activeState.getValue()) {
                float durationScale = MultiStateCoroutinePartsKt.getDurationScale(getContext());
                this.label = 1;
                LongCallbackBinder nextFrame = new LongCallbackBinder(this.scope, durationScale, this.animation, this.endState, new FrameBlock(this));
                Object frame = MonotonicFrameClockKt.withFrameNanos((Function1) nextFrame::invoke, this);
                if (frame == suspended) {
                    return suspended;
                }
            }
            AnimationResult endReason = this.clampingNeeded ? AnimationResult.BoundReached : AnimationResult.Finished;
            state.reset();
            return new HomeProviders(5, this.endState, endReason);
        } catch (CancellationException e) {
            // The scope stops; the copy stops running when it is still at the scope's last frame.
            SubscriptionEntry entry = (SubscriptionEntry) this.scope.value;
            if (entry != null) {
                entry.activeState.setValue(Boolean.FALSE);
                if (this.endState != null && entry.pendingCount == this.endState.lastFrameTimeNanos) {
                    this.endState.isRunning = false;
                }
            }
            state.reset();
            throw e;
        }
    }

    /** Makes the animation's scope, starting at startTime, and runs its first frame. */
    final void startScope(long startTime, float durationScale) {
        final AnimationStateHolder endState = this.endState;
        AnimationRun animation = this.animation;
        NoArgAction onCancel = new NoArgAction() {
            @Override
            public Object invoke() {
                endState.isRunning = false;
                return UnitValue.INSTANCE;
            }
        };
        SubscriptionEntry entry = new SubscriptionEntry(animation.getValueFromNanos(0L), animation.typeConverter,
                animation.getVelocityVectorFromNanos(0L), startTime, animation.targetValue, startTime, onCancel);
        this.scope.value = entry;
        AnimationLoop.doAnimationFrame(entry, startTime, durationScale, animation, endState, new FrameBlock(this));
    }

    /**
     * Runs after each frame with the animation's scope: the live state takes the frame's value and
     * velocity; a value outside the bounds is clamped in both states and the animation stops.
     */
    static final class FrameBlock implements ScopeInitializer {
        final AnimateToJob job;

        FrameBlock(AnimateToJob job) {
            this.job = job;
        }

        @Override
        public Object invoke(Object scopeObject) {
            SubscriptionEntry scope = (SubscriptionEntry) scopeObject;
            AnimatedValueState state = this.job.state;
            AnimationUtils.updateState(scope, state.animation);
            Object value = scope.valueState.getValue();
            Object clamped = state.clampToBounds(value);
            if (!AppUtilsKt.equalsNullSafe(clamped, value)) {
                state.animation.valueState.setValue(clamped);
                this.job.endState.valueState.setValue(clamped);
                // Compose's AnimationScope.cancelAnimation: the scope stops and its onCancel runs.
                scope.activeState.setValue(Boolean.FALSE);
                scope.policy.invoke();
                this.job.clampingNeeded = true;
            }
            return UnitValue.INSTANCE;
        }
    }
}
