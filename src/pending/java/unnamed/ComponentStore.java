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
}
