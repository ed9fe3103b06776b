/*
 * Resumes owner.acquireLock: invokeSuspend stores the incoming result, sets the sign bit of label
 * and calls acquireLock again with this frame.
 */
package unnamed;

public final class OwnerContinuation2 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ActionRunner3 owner;

   public OwnerContinuation2(ActionRunner3 $receiver, ContinuationImpl2 $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.acquireLock(this);
   }
}
