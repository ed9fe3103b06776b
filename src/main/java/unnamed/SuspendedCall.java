/*
 * Continuation frame for a suspended awaitSize call: invokeSuspend stores the result, sets the top
 * bit of label and calls AppUtilsKt.awaitSize again with itself.
 */
package unnamed;

public final class SuspendedCall extends ContinuationImpl2 {
   public androidx.compose.foundation.gestures.ScrollingLogic source;
   public FloatHolder ref;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtilsKt.awaitSize(null, 0L, this);
   }

   public SuspendedCall(Continuation2 completion) {
      super(completion);
   }
}
