/*
 * Task continuation that ignores the incoming task and runs the stored callable. For kind 2 the
 * callable's plain value is wrapped in a completed task with Tasks.forResult. Every other kind
 * expects the callable to return a Task itself. Exceptions from the callable propagate out of
 * then.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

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
                return (Task) this.callable.call();
            case 1:
                return (Task) this.callable.call();
            case 2:
                return com.google.android.gms.tasks.Tasks.forResult(this.callable.call());
            default:
                return (Task) this.callable.call();
        }
    }
}
