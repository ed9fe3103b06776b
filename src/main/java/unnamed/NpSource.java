package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope that coroutines are started in (kotlinx CoroutineScope, served, so compiled Kotlin code
 * launches in it too); getNp is the context that they inherit, its job the parent of theirs.
 */
public interface NpSource extends kotlinx.coroutines.CoroutineScope {
   CoroutineContext getNp();

   @Override
   default CoroutineContext getCoroutineContext() {
      return getNp();
   }
}
