/*
 * Ties a job's completion to the thread that built the job. If the job completes before finish is
 * called, that thread is interrupted; finish marks a normal end and disposes any attached handle.
 * One int state, moved by compare-and-swap through Unsafe, records which came first: 0 running, 1
 * finished, 2 interrupting, 3 interrupted. Only one of the two methods can win the move out of 0.
 */
package unnamed;

public final class CancellableJob extends AbstractJob {
    public static final long STATE_OFFSET;
    /**
     * The thread is captured at construction, so the object must be built on the thread that later
     * calls finish and may be interrupted.
     */
    public final Thread thread = Thread.currentThread();
    public Disposable disposable = null;
    private volatile int _state$volatile = 0;

    static {
        try {
            // The field is looked up once by name; renaming it makes class initialisation fail.
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableJob.class.getDeclaredField("_state$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean isCompleting() {
        return true;
    }

    @Override
    public final void onCompletionInternal(Throwable th) {
        while (true) {
            int state = this._state$volatile;
            if (state == 0) {
                // The state moves to 2 before the interrupt, so that a concurrent finish sees the
                // interrupt is under way and spins instead of returning.
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, state, 2)) {
                    this.thread.interrupt();
                    // The state is published as 3 only after interrupt() returns, and finish waits
                    // for this value.
                    UnsafeAccess.UNSAFE.putIntVolatile(this, STATE_OFFSET, 3);
                    return;
                }
            } else if (state != 1 && state != 2 && state != 3) {
                failIllegalState(state);
                throw null;
            } else {
                return;
            }
        }
    }

    public final void finish() {
        while (true) {
            int state = this._state$volatile;
            if (state == 0) {
                // Once the state is 1, a later onCompletionInternal sees it and returns, so the
                // thread is not interrupted after finish.
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, state, 1)) {
                    Disposable disposable = this.disposable;
                    if (disposable == null) {
                        return;
                    }
                    disposable.dispose();
                    return;
                }
            } else if (state != 2) {
                if (state != 3) {
                    failIllegalState(state);
                    throw null;
                }
                // The pending interrupt flag is cleared so it does not carry into the thread's
                // later work.
                Thread.interrupted();
                return;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
