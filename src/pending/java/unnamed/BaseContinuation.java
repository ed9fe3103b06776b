package unnamed;

import java.io.Serializable;

/**
 * The base of the continuations that the compiled suspend functions and lambdas make
 * (BaseContinuationImpl): resumeWith runs invokeSuspend and hands each result on to the
 * completion, looping instead of recursing while the completion is itself such a continuation.
 */
public abstract class BaseContinuation implements Continuation2, CallerFrame, Serializable {
   private final Continuation2 completion;

   public BaseContinuation(Continuation2 completion) {
      this.completion = completion;
   }

   public final Continuation2 getCompletion() {
      return this.completion;
   }

   @Override
   public final void resumeWith(Object result) {
      BaseContinuation current = this;
      Object param = result;
      while (true) {
         Continuation2 completion = current.completion;
         completion.getClass();
         Object outcome;
         try {
            outcome = current.invokeSuspend(param);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return;
            }
         } catch (Throwable exception) {
            outcome = new ResultFailure(exception);
         }
         current.releaseIntercepted();
         if (!(completion instanceof BaseContinuation)) {
            completion.resumeWith(outcome);
            return;
         }
         current = (BaseContinuation) completion;
         param = outcome;
      }
   }

   public abstract Object invokeSuspend(Object result);

   public void releaseIntercepted() {
   }

   public Continuation2 create(Continuation2 completion) {
      throw new UnsupportedOperationException("create(Continuation) has not been overridden");
   }

   public Continuation2 create(Object value, Continuation2 completion) {
      throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
   }

   @Override
   public CallerFrame getCallerFrame() {
      Continuation2 completion = this.completion;
      return completion instanceof CallerFrame ? (CallerFrame) completion : null;
   }

   @Override
   public String toString() {
      return "Continuation at " + getClass().getName();
   }
}
