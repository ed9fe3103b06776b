/*
 * Continuation for SafeFlowCollector.emit: invokeSuspend stores the result and sets label's sign
 * bit, marking a resumption, before calling emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final SafeFlowCollector collector;

   public EmitContinuation(SafeFlowCollector collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
