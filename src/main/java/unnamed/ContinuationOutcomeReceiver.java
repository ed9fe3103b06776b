/*
 * Passes the outcome of an Android OutcomeReceiver callback on to a Continuation2. The
 * AtomicBoolean base class is the "outcome received" flag: whichever of onResult or onError first
 * flips it from false to true resumes the continuation, and every later call does nothing.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resumes a continuation with the first result or error reported to this receiver.
 */
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation2 continuation;

    public ContinuationOutcomeReceiver(Continuation2 continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable error) {
        if (this.compareAndSet(false, true)) {
            // The error is wrapped by ResultUtils.failure first, whereas onResult hands its value
            // to resumeWith unchanged.
            this.continuation.resumeWith(ResultUtils.failure(error));
        }
    }

    @Override
    public final void onResult(Object result) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }
}
