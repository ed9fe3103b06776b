package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * What a dispatcher does when it has no cheaper way to yield: it dispatches the block as usual.
 */
public final class DispatchSupport {
   private DispatchSupport() {
   }

   public static void dispatchFallback(ContextElement3 dispatcher, CoroutineContext context, Runnable block) {
      dispatcher.execute(context, block);
   }
}
