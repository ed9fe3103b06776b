package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The state a composition work loop shares with the apply observer that feeds it (Compose's
 * Recomposer state): the lock that guards it, its run state, the changed objects waiting to be
 * handled, and the waiter that is resumed when there is work.
 */
public abstract class JobHolder {
    public final Object stateLock = new Object();
    /** The run state (an androidx.compose.runtime.Recomposer.State). */
    public MutableStateFlow runState;
    /** Changed objects collected under stateLock, waiting for the work loop. */
    public final ObjectChunkArrays pendingChanges = new ObjectChunkArrays();

    /**
     * Called under stateLock: the waiter to resume now that there is work, or null when none is
     * waiting.
     */
    public abstract CancellableContinuation takeContinuation();
}
