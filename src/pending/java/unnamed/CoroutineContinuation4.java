/*
 * State object for the owner's execute suspend function; resuming stores the result and calls
 * execute again with this continuation.
 */
package unnamed;

public final class CoroutineContinuation4 extends ContinuationImpl2 {
   public CoroutineBody job;
   public CoroutineState state;
   public Object result;
   public int label;
   public final CoroutineBody owner;

   public CoroutineContinuation4(CoroutineBody owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
