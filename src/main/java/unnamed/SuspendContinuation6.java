/*
 * Resumption frame for SuspendTarget.run: invokeSuspend stores the resumed value in result and
 * calls run again with this frame, so run can continue from its label.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl2 {
   public int label;
   public Object result;
   public Continuation2 completion;
   public final SuspendTarget function;
   public SuspendTarget sourceFunction;

   public SuspendContinuation6(SuspendTarget function, ContinuationImpl2 completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this call as a resumption
      label |= Integer.MIN_VALUE;
      return function.run(null, this);
   }
}
