package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Cancellation checks on a coroutine context.
 */
public final class JobChecks {
    private JobChecks() {
    }

    // Throws the job's cancellation exception when the context's job is no longer active.
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
