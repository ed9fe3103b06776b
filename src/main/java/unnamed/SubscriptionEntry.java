/*
 * Bundles an entry's state: a Compose MutableState for the value, another for an active flag that
 * starts true, and the result of copy() on the given Measurer. It also keeps a pending count and a
 * lastSignal that starts at Long.MIN_VALUE, below any real signal.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SubscriptionEntry {
    public Measurer queue;
    public final Object tag;
    public final long serial;
    public final NoArgAction policy;
    public final MutableState activeState;
    public final MutableState valueState;
    public final LazyImpl owner;
    public long pendingCount;
    public long lastSignal;

    public SubscriptionEntry(Object value, LazyImpl owner, Measurer semaphoreLite, long pendingCount, Object tag, long serial, NoArgAction policy) {
        this.owner = owner;
        this.tag = tag;
        this.serial = serial;
        this.policy = policy;
        // Snapshot state, so Compose readers observe later writes.
        valueState = Platform.mutableStateOf(value);
        // Compose's AnimationScope keeps its own copy of the initial velocity vector.
        queue = semaphoreLite.copy();
        this.pendingCount = pendingCount;
        lastSignal = Long.MIN_VALUE;
        activeState = Platform.mutableStateOf(Boolean.TRUE);
    }
}
