/*
 * Resumes a suspended ValueEmitter.emit call: invokeSuspend stores the incoming result, sets
 * label's sign bit, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ValueEmitter this$0;

   public EmitContinuation3(ValueEmitter collector, Continuation2 completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
