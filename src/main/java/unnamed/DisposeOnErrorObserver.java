/*
 * A job that disposes its Disposable2 whenever onCompletionInternal runs, whatever the throwable
 * (null included), and reports itself as never completing.
 */
package unnamed;

public final class DisposeOnErrorObserver extends AbstractJob {
   public final Disposable2 disposable;

   public DisposeOnErrorObserver(Disposable2 disposable) {
      this.disposable = disposable;
   }

   @Override
   public final boolean isCompleting() {
      return false;
   }

   @Override
   public final void onCompletionInternal(Throwable th) {
      this.disposable.dispose();
   }
}
