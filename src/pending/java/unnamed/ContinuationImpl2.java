package unnamed;

import sun.misc.Unsafe;

/**
 * Caches the intercepted continuation for its own context.
 */
public abstract class ContinuationImpl2 extends BaseContinuation {
   private transient Continuation2 intercepted;
   private final CoroutineContext _context;

   public ContinuationImpl2(Continuation2 completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }

   public ContinuationImpl2(Continuation2 completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   /**
    * Throws if the context was passed as null.
    */
   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      context.getClass();
      return context;
   }

   public final Continuation2 intercepted() {
      Continuation2 intercepted = this.intercepted;
      if (intercepted == null) {
         // Without an interceptor the continuation stands for itself.
         ContinuationInterceptor interceptor = (ContinuationInterceptor)this.getContext().get(Constants2.LEFT);
         if (interceptor != null) {
            intercepted = new DispatchedContinuation(interceptor, this);
         } else {
            intercepted = this;
         }
         this.intercepted = intercepted;
      }

      return intercepted;
   }

   @Override
   public void releaseIntercepted() {
      Continuation2 intercepted = this.intercepted;
      if (intercepted != null && intercepted != this) {
         Element element = this.getContext().get(Constants2.LEFT);
         element.getClass();
         ContinuationInterceptor interceptor = (ContinuationInterceptor)element;
         DispatchedContinuation dispatched = (DispatchedContinuation)intercepted;
         Unsafe unsafe;
         long offset;
         // spin until the reusable state is no longer claimed
         do {
            unsafe = UnsafeAccess.unsafe;
            offset = DispatchedContinuation.reusableStateOffset;
         } while (unsafe.getObjectVolatile(dispatched, offset) == CoroutineSymbols.reusableClaimed);
         Object state = unsafe.getObjectVolatile(dispatched, offset);
         CancellableContinuationImpl2 cancellable;
         if (state instanceof CancellableContinuationImpl2) {
            cancellable = (CancellableContinuationImpl2)state;
         } else {
            cancellable = null;
         }
         if (cancellable != null) {
            // Only a cancellable continuation found in the reusable state is detached.
            cancellable.detachChild();
         }
      }

      // Marks the continuation as released, so a later intercepted() returns this marker instead
      // of intercepting again.
      this.intercepted = EmptyContinuation.COMPLETED;
   }
}
