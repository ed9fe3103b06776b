/*
 * Forwards a Play services task outcome into a TaskCompletionSource: success sets its result and
 * failure sets its exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultForwarder implements OnSuccessListener, OnFailureListener {
    public final TaskCompletionSource source;

    public TaskResultForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        source.setException(exception);
    }
}
