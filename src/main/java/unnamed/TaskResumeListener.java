/*
 * Bridges a Play Services Task to a suspended Kotlin coroutine by resuming its continuation when
 * the task completes. An exception becomes a failure result, a cancelled task cancels the
 * continuation, and otherwise the task's result resumes it.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResumeListener implements OnCompleteListener {
    public final CancellableContinuationImpl continuation;

    public TaskResumeListener(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    public void resumeWithCredentialError(GetCredentialException getCredentialException) {
        CancellableContinuationImpl cancellableContinuation = this.continuation;
        // The isActive check makes this a no-op once the continuation has already been resumed or
        // cancelled.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(ResultUtils.createFailure(getCredentialException));
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuationImpl cancellableContinuation = this.continuation;
        if (exception == null) {
            // Cancellation is checked only after the exception, so a task that is cancelled
            // without an exception cancels the coroutine instead of resuming it with a result.
            if (task.isCanceled()) {
                cancellableContinuation.cancel(null);
            } else {
                cancellableContinuation.resumeWith(task.getResult());
            }
        } else {
            cancellableContinuation.resumeWith(ResultUtils.createFailure(exception));
        }
    }
}
