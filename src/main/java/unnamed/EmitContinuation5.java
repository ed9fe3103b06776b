/*
 * Continuation for a ValueEmitter's emit. On resume it keeps the result, sets the label's top bit
 * and calls emit again with null and itself.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public Object tempValue;
   public final ValueEmitter flow;

   public EmitContinuation5(ValueEmitter flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
