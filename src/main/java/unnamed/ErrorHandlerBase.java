package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * A job that completes when told to (kotlinx's JobImpl, served), made a child of the given job.
 * handleError is the job's answer to a failed child (kotlinx's childCancelled): true cancels this
 * job with the child's failure, which is what the base does.
 */
public class ErrorHandlerBase extends JobImpl {
    public ErrorHandlerBase(CoroutineJob parent) {
        super((Job) parent);
    }

    public boolean handleError(Throwable error) {
        return super.childCancelled(error);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return handleError(cause);
    }
}
