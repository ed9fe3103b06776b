package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Makes coroutine scopes (kotlinx CoroutineScope(context)).
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    /**
     * A scope over context; a context without a job gets a new one, so that the scope's coroutines
     * can be cancelled together.
     */
    public static ContextScope create(CoroutineContext context) {
        return new ContextScope(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }
}
