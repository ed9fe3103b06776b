/*
 * Lets one cancel call run a listener and an Android CancellationSignal, and makes listener
 * changes wait for that call to finish.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public CancellationSignal signal;
    public CancellationSignal.OnCancelListener cancelListener;
    public boolean cancelled;
    public boolean running;

    public final void cancel() {
        CancellationSignal.OnCancelListener listener;
        CancellationSignal cancellationSignal;
        // The fields are read under the lock, but the callbacks run after it is released, so no
        // monitor is held while the listener runs; setting running makes setCancelListener wait
        // meanwhile.
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            listener = this.cancelListener;
            cancellationSignal = this.signal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        } finally {
            // The finally block clears running and wakes waiters even if a callback throws, so
            // setCancelListener cannot block forever.
            synchronized (this) {
                this.running = false;
                notifyAll();
            }
        }
    }

    public final void setCancelListener(CancellationSignal.OnCancelListener scopeInitializer) {
        synchronized (this) {
            // Interrupts are swallowed and the loop waits again, so a listener is never swapped in
            // while cancel callbacks are running.
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.cancelListener != scopeInitializer) {
                this.cancelListener = scopeInitializer;
                // Returns unless the handle is already cancelled and the new listener is non-null;
                // in that case the listener is called below, outside the lock.
                if (!this.cancelled || scopeInitializer == null) {
                    return;
                }
            } else {
                return;
            }
        }
        // already cancelled: notify the new listener right away
        scopeInitializer.onCancel();
    }
}
