package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope that coroutines are started in (kotlinx CoroutineScope); getNp is the context that they
 * inherit, its job the parent of theirs.
 */
public interface NpSource {
   CoroutineContext getNp();
}
