/*
 * Holds the suspended state of a SwitchingFlow collection; invokeSuspend stores the resumed
 * result, sets the label's top bit and calls flow.collect again with itself.
 */
package unnamed;

public final class FlowCollectContinuation3 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final SwitchingFlow flow;
   public ValueEmitter innerContinuation;
   public int pendingIndex;

   public FlowCollectContinuation3(SwitchingFlow flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label = label | Integer.MIN_VALUE;
      return flow.collect(null, this);
   }
}
