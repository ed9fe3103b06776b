package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/**
 * Compose's MutatorMutex as roomTransactionMutate works on it: the token of the running mutation
 * (swapped in by the next one, which cancels it) and the lock that the mutations take in turn.
 */
class Mutator {
    @JvmField
    val active: AtomicReference<MutatorToken?> = AtomicReference(null)

    @JvmField
    val resetter: Mutex = Mutex()
}
