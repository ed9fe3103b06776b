/*
 * Runs one of several callbacks chosen by the integer type fixed at construction, casting the
 * stored target, and sometimes the argument, to the class that case expects. Case 0 logs an upload
 * percentage and reports it to a MultipartFormUploadTask; cases 1 and 2 cancel their target; case
 * 3 wraps the argument in a ReadOnlySnapshot with a freshly drawn registry id. Case 20 forwards
 * the argument, and every other type resumes a continuation.
 */
package unnamed;

import android.os.CancellationSignal;

import rs.core.MpLoggerKt;

public final class CallbackAdapter implements ScopeInitializer {
    /**
     * Must agree with the class of target, or the cast in invoke throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                // arg must be a Number; intValue truncates, so 42.7 becomes 42.
                int percentage = ((Number) arg).intValue();
                MultipartFormUploadTask task = (MultipartFormUploadTask) target;
                MpLoggerKt.p("onProgress(), downloading mask: " + percentage + "%");
                task.reportProgress(percentage, 1);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((Cancellable) target).cancel();
                return UnitValue.INSTANCE;
            }
            case 2: {
                ((CancellationSignal) target).cancel();
                return UnitValue.INSTANCE;
            }
            case 3: {
                Timeline2 lineEx = (Timeline2) arg;
                long id;
                synchronized (GlobalRegistry.lock) {
                    // The post-increment runs under the lock so concurrent callers get distinct
                    // ids: with nextId 5 this snapshot takes 5 and leaves 6.
                    id = GlobalRegistry.nextId++;
                }
                return new ReadOnlySnapshot(id, lineEx, (ScopeInitializer) target);
            }
            case 20: {
                // A plain callback of the argument (TvLandscapeOrganizerActivity's fragment attach).
                return ((Callback2) target).invoke(arg);
            }
            // Reached for any type other than 0 to 3 and 20, such as 7.
            default: {
                ((Continuation2) target).resumeWith(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
