package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

/**
 * Adapts a Crashlytics worker step to a task continuation; the kind picks which static helper runs
 * the callable against the finished task, and any value other than 0, 1 or 2 falls through to the
 * default helper.
 */
public final class WorkerContinuation implements Continuation {
    public final int kind;
    public final Callable callable;

    public WorkerContinuation(Callable workerContinuation, int kind) {
        this.kind = kind;
        this.callable = workerContinuation;
    }
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                return CrashlyticsWorker.b(this.callable, task);
            case 1:
                return CrashlyticsWorker.g(this.callable, task);
            case 2:
                return CrashlyticsWorker.a(this.callable, task);
            default:
                return CrashlyticsWorker.f(this.callable, task);
        }
    }
}
