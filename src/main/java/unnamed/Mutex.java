package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The lock of an animated value (Compose's Animatable keeps a MutatorMutex): one block runs at a
 * time, and a new block cancels the one still running instead of waiting for it.
 */
public final class Mutex {
    public final MutatorMutex mutator = new MutatorMutex();

    /**
     * Runs the suspend block under the lock. The block is the tree's suspend lambda form: a
     * continuation made with no completion, which create binds to the caller's continuation
     * before it runs.
     */
    public static Object withLock(Mutex mutex, BaseContinuation block, Continuation completion) {
        return mutex.mutator.mutate(MutatePriority.Default,
                continuation -> BaseContinuation.invokeSuspendOf((BaseContinuation) block.create((Continuation) continuation), Unit.INSTANCE),
                completion);
    }
}
