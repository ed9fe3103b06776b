package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The dispatcher that confines a coroutine to no thread (Dispatchers.Unconfined): it never asks
 * to dispatch, and a block handed to it anyway runs at once in the calling thread.
 */
public final class UnconfinedDispatcher extends ContextElement3 {
   public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

   private UnconfinedDispatcher() {
   }

   @Override
   public final void execute(CoroutineContext context, Runnable block) {
      block.run();
   }

   @Override
   public final String toString() {
      return "Dispatchers.Unconfined";
   }
}
