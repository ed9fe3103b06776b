package unnamed;

import java.util.ArrayList;

/**
 * A transition between states (Compose's Transition) as its deferred animations
 * (LazyComponentCache) read it: the state it is in, the segment it moves along (from that state to
 * its target, a Pair2), whether it is being seeked (then its animations snap), and the animations
 * it runs.
 */
public final class ComponentStore {
    public Object currentState;
    public Object targetState;
    /** Whether the transition is seeked to a fraction rather than run. */
    public boolean seeking;
    /** The animations that the transition runs (TrackedComponent). */
    public final ArrayList entries = new ArrayList();
    /** The frame time the run started at, in nanoseconds; Long.MIN_VALUE until its first frame. */
    public final androidx.compose.runtime.MutableLongState startTimeNanos = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(Long.MIN_VALUE);
    /** The transition's state, which holds whether it runs (Compose's transitionState.isRunning). */
    public final TransitionRunState runningFlag = new TransitionRunState();
    /** The state a seek is heading to, null when none is; while set, the seek sets the play time. */
    public Object seekTarget;
    /** How far the run has played, in nanoseconds (scaled by the duration scale). */
    public final ObjectProperty playTimeNanos = new LongStateProperty("playTimeNanos", 0L);

    public ComponentStore(Object initialState) {
        this.currentState = initialState;
        this.targetState = initialState;
    }

    public final Object getCurrent() {
        return this.currentState;
    }

    /** The segment the transition is on: from the current state to the target. */
    public final Pair2 getState() {
        return new Pair2(this.currentState, this.targetState);
    }

    /** The segment under the name a deferred animation's value reads it by. */
    public final Pair2 current() {
        return getState();
    }

    public final boolean isActive() {
        return this.seeking;
    }

    /** Whether the transition is being seeked, so its frames do not run it (Compose's isSeeking). */
    public final boolean isStopped() {
        return isActive();
    }

    /**
     * A frame at the play time given (Compose's Transition.onFrame): the animations of this copy
     * arrive at once, so the frame ends the run: the transition is in its target state, its start
     * time is unset again, its play time is 0 and it no longer runs.
     */
    public final void advance(long playTimeNanos, boolean scaleToEnd) {
        this.startTimeNanos.setLongValue(Long.MIN_VALUE);
        this.currentState = this.targetState;
        this.playTimeNanos.setLong(0L);
        this.runningFlag.state.setValue(Boolean.FALSE);
    }
}
