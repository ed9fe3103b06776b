package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Exception handler with two modes chosen by the constructor: kind 0 reports to the comments
 * callback, kind 1 forwards to the parent handler.
 */
public final class SafeExceptionHandler extends ContextElement2 implements ExceptionHandler {
   public final int kind;
   public final Object owner;
   public final Object payload;

   public SafeExceptionHandler(ScopeOwner scope, ContextHolder holder) {
      super(Singletons.exceptionHandlerKey);
      this.kind = 1;
      this.owner = scope;
      this.payload = holder;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) throws Throwable {
      switch(this.kind) {
         case 0:
            exception.printStackTrace();
            ((ResultCallback)this.payload).invoke(new CommentsResult(null, null, 2));
            return;
         default:
            ScopeOwner scope = (ScopeOwner)this.owner;
            ContextHolder holder = (ContextHolder)this.payload;
            // A suppressed entry records the dispatch context before the exception is passed on.
            CollectionUtils2.addSuppressed(exception, new DispatchingThunk(0, scope, holder));
            ExceptionHandler parentHandler = (ExceptionHandler)holder.context.get(Singletons.exceptionHandlerKey);
            if (parentHandler == null) {
               // With no parent handler the exception is rethrown to the caller.
               throw exception;
            }

            parentHandler.handleException(context, exception);
            return;
      }
   }

   public SafeExceptionHandler(CommentsViewModel viewModel, ResultCallback callback) {
      super(Singletons.exceptionHandlerKey);
      this.kind = 0;
      this.owner = viewModel;
      this.payload = callback;
   }
}
