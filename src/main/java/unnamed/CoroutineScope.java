package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope that coroutines are started in (kotlinx CoroutineScope), under the name a coroutine's
 * own scope takes: getScope is its context.
 */
public interface CoroutineScope extends NpSource {
   CoroutineContext getScope();

   @Override
   default CoroutineContext getNp() {
      return getScope();
   }
}
