package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation whose resumes run through its dispatcher (kotlinx's DispatchedContinuation):
 * where the dispatcher needs a dispatch for the continuation's context, the result is handed on
 * from the dispatcher's thread or pool; else the continuation resumes in place.
 */
public final class DispatchedContinuation implements Continuation2 {
   public final ContextElement3 dispatcher;
   public final Continuation continuation;

   public DispatchedContinuation(ContextElement3 dispatcher, Continuation continuation) {
      this.dispatcher = dispatcher;
      this.continuation = continuation;
   }

   @Override
   public CoroutineContext getContext() {
      return this.continuation.getContext();
   }

   @Override
   public void resumeWith(Object result) {
      CoroutineContext context = this.continuation.getContext();
      if (this.dispatcher.needsDispatch(context)) {
         this.dispatcher.execute(context, () -> this.continuation.resumeWith(result));
      } else {
         this.continuation.resumeWith(result);
      }
   }

   @Override
   public String toString() {
      return "DispatchedContinuation[" + this.dispatcher + ", " + this.continuation + ']';
   }
}
