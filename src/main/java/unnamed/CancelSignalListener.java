/*
 * Links an Android CancellationSignal to the given handler: when the signal is cancelled, onCancel
 * calls cancel(null) on that handler.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final LoggingErrorHandler continuation;

    public CancelSignalListener(LoggingErrorHandler cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onCancel() {
        this.continuation.cancel(null);
    }
}
