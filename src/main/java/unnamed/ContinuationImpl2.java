/*
 * Coroutine continuation base that stores its context, taken from the completion when none is
 * passed, and returns it from getContext.
 */
package unnamed;

import sun.misc.Unsafe;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl2 extends BaseContinuation {
   private transient Continuation2 intercepted;
   private final CoroutineContext _context;

   public ContinuationImpl2(Continuation2 completion) {
      // A null completion gives a null context.
      this(completion, completion != null ? completion.getContext() : null);
   }

   public ContinuationImpl2(Continuation2 completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      // getClass on a null context throws NullPointerException, so getContext never returns null.
      context.getClass();
      return context;
   }

}
