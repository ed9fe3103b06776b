/*
 * Holds the resume state for awaitCompletion on a CompletionChannel: invokeSuspend keeps the
 * resumed result, marks the label and calls awaitCompletion again with itself, wrapping a value
 * that did not suspend in a Result.
 */
package unnamed;


public final class ResultContinuation extends ContinuationImpl2 {
   public final CompletionChannel channel;
   public int label;
   public Object result;

   public ResultContinuation(CompletionChannel channel, ContinuationImpl2 completion) {
      super(completion);
      this.channel = channel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the label so the resumed call continues instead of starting over
      this.label |= Integer.MIN_VALUE;
      Object value = CompletionChannel.awaitCompletion(this.channel, this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
