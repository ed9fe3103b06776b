/*
 * Continuation frame for a suspending call to JsonUtils.awaitAllReleased. invokeSuspend stores the
 * resumed result, sets the top bit of label, and calls that function again with this frame.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public final class SuspendingTask extends ContinuationImpl2 {
   public PointerEventPass source;
   public androidx.compose.ui.input.pointer.AwaitPointerEventScope target;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the frame as being resumed, the usual Kotlin coroutine
      // convention, so the callee carries on from its saved label instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return JsonUtils.awaitAllReleased(null, null, this);
   }

   public SuspendingTask(Continuation2 completion) {
      super(completion);
   }
}
