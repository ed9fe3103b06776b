package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The base of the continuations that the tree's compiled suspend functions and lambdas make: the
 * served ContinuationImpl (its resumeWith loop, interception and release), with the create methods
 * under the tree's continuation type. The served create methods, which the served coroutine
 * starters call, hand on to them.
 */
public abstract class BaseContinuation extends ContinuationImpl implements Continuation2 {
   public BaseContinuation(Continuation2 completion) {
      super(completion);
   }

   /**
    * Runs the continuation's next step with the result of the call it waited for (its
    * invokeSuspend, which only subclasses reach otherwise).
    */
   public static Object invokeSuspendOf(BaseContinuation continuation, Object result) {
      return continuation.invokeSuspend(result);
   }

   /**
    * A failed result in the form the continuations read (kotlin's Result failure).
    */
   public static Object failure(Throwable exception) {
      return kotlin.ResultKt.createFailure(exception);
   }

   public Continuation2 create(Continuation2 completion) {
      throw new UnsupportedOperationException("create(Continuation) has not been overridden");
   }

   public Continuation2 create(Object value, Continuation2 completion) {
      throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
   }

   @Override
   public final Continuation create(Continuation completion) {
      return create(of(completion));
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return create(value, of(completion));
   }

   /**
    * The completion as the tree's continuation type: itself, or a continuation that hands
    * everything on to it.
    */
   public static Continuation2 of(Continuation completion) {
      return completion == null || completion instanceof Continuation2 ? (Continuation2) completion : new Completion(completion);
   }

   static final class Completion implements Continuation2 {
      private final Continuation delegate;

      Completion(Continuation delegate) {
         this.delegate = delegate;
      }

      @Override
      public CoroutineContext getContext() {
         return this.delegate.getContext();
      }

      @Override
      public void resumeWith(Object result) {
         this.delegate.resumeWith(result);
      }
   }
}
