/*
 * Resume state for a suspending read on the owner: it stores the resumed result and calls
 * owner.read again with itself, so the read picks up from the saved label and state.
 */
package unnamed;

public final class OwnerContinuation3 extends ContinuationImpl2 {
   public final SafeFileReader owner;
   public int suspendLabel;
   public ValueCell stateHolder;
   public Object savedState;
   public Object result;

   public OwnerContinuation3(SafeFileReader owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks this call as a resumption, so read continues from the stored
      // label and does not start over.
      this.suspendLabel |= 0x80000000;
      return this.owner.read(this);
   }
}
