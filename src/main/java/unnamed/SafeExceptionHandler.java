/*
 * Coroutine exception handler with two modes set by the constructor. Mode 0 prints the failure and
 * reports an empty comments result through a callback. Mode 1 attaches a context thunk to the
 * exception and hands it to the base context's handler, or rethrows it when none exists.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SafeExceptionHandler extends ContextElement2 implements CoroutineErrorHandler {
   /**
    * 0 comes from the view-model constructor and 1 from the scope constructor; handleException
    * treats any value other than 0 like 1.
    */
   public final int kind;
   public final Object owner;
   public final Object payload;

   public SafeExceptionHandler(ContextElement scope, LazyContextHolder holder) {
      super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
      this.kind = 1;
      this.owner = scope;
      this.payload = holder;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      switch(this.kind) {
         case 0:
            exception.printStackTrace();
            ((ScopeInitializer)this.payload).invoke(new CommentsResult(null, null, 2));
            return;
         default:
            ContextElement scope = (ContextElement)this.owner;
            LazyContextHolder holder = (LazyContextHolder)this.payload;
            // The scope and holder are attached to the exception before it is passed on, so the
            // next handler sees them.
            CollectionUtils2.attachContext(exception, new DispatchingThunk(0, scope, holder));
            kotlinx.coroutines.CoroutineExceptionHandler parentHandler = holder.baseContext.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
            // Without a handler in the base context the failure escapes to the caller.
            if (parentHandler == null) {
               throw SafeExceptionHandler.<RuntimeException>rethrow(exception);
            }

            parentHandler.handleException(context, exception);
            return;
      }
   }

   public SafeExceptionHandler(CommentsViewModel viewModel, ScopeInitializer callback) {
      super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
      this.kind = 0;
      this.owner = viewModel;
      this.payload = callback;
   }

   /** Rethrows the failure as it is (Kotlin's throw), checked or not. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      // The unchecked cast lets any Throwable, checked ones included, be thrown without a throws
      // clause.
      throw (T) exception;
   }
}
