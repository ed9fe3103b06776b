/*
 * Runs a two-argument block as a one-shot coroutine. The first resume calls the block with the
 * scope and this runner as continuation. The second returns the block's result, and any later
 * resume throws.
 */
package unnamed;

public final class SuspendBlockRunner extends RestrictedCoroutine {
   public int label;
   public final BinaryFunction block;
   public final Continuation2 scope;

   public SuspendBlockRunner(Continuation2 completion, Continuation2 scope, BinaryFunction block) {
      super(completion);
      this.block = block;
      this.scope = scope;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      switch(this.label) {
      case 0:
         this.label = 1;
         // A failed result passed in is rethrown before the block runs.
         ResultUtils.throwOnFailure($result);
         return this.block.invoke(this.scope, this);
      case 1:
         this.label = 2;
         ResultUtils.throwOnFailure($result);
         return $result;
      default:
         ThrowHelpers.throwIllegalState("This coroutine had already completed");
         return null;
      }
   }
}
