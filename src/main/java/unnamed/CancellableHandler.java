/*
 * Reacts to an error by releasing one target, whose type depends on caseId. Case 0 cancels a
 * ScheduledFuture with cancel(false), which does not interrupt a run already in progress. Case 1
 * hands the throwable to a ScopeInitializer, and any other case disposes a Disposable2. toString
 * names the same three kinds; a target of the wrong type fails its cast.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancellableHandler implements ErrorCallback {
    public final int caseId;
    public final Object target;

    public CancellableHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // unnamed.ErrorCallback
    public final void onError(Throwable th) {
        switch (this.caseId) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((ScopeInitializer) this.target).invoke(th);
                return;
            default:
                ((Disposable2) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.caseId) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + ']';
            case 1:
                // The hex identity is taken from this handler, not from the user-supplied target.
                return "CancelHandler.UserSupplied[" + ((ScopeInitializer) this.target).getClass().getSimpleName() + '@' + BitmapUtils.hexIdentity(this) + ']';
            default:
                return "DisposeOnCancel[" + ((Disposable2) this.target) + ']';
        }
    }
}
