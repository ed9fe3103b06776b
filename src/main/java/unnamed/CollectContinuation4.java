/*
 * A continuation that resumes a suspended collect: each resume stores the incoming result, sets
 * the sign bit of stateFlags, and re-enters flow.collect with a null collector and itself.
 */
package unnamed;

import java.io.Serializable;

public final class CollectContinuation4 extends ContinuationImpl2 {
   public Object result;
   public int stateFlags;
   public ValueEmitter state;
   public Serializable key;
   public int index;
   public final DataFlow flow;

   public CollectContinuation4(DataFlow flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
