/*
 * Resumes a suspended collect call: stores the result, sets the sign bit of labelBits, then calls
 * flow.collect again with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationImpl2 {
   public ValueEmitter state;
   public Object result;
   public int labelBits;
   public final FlowCollectorWrapper2 flow;

   public CollectContinuation2(FlowCollectorWrapper2 flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
