/*
 * A child job handler: failures are passed to the job state's childCancelled, and on completion
 * the parent handle is notified with that state. isCompleting always returns true.
 */
package unnamed;

public final class ScopeJobHandler extends AbstractJob implements FailureHandler {
   public final ParentHandle parent;

   public ScopeJobHandler(ParentHandle parent) {
      this.parent = parent;
   }

   @Override
   public final boolean canHandle(Throwable cause) {
      return this.getState().childCancelled(cause);
   }

   @Override
   public final boolean isCompleting() {
      return true;
   }

   @Override
   public final void onCompletionInternal(Throwable cause) {
      this.parent.notifyChild(this.getState());
   }
}
