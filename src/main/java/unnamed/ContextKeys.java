package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;
import kotlinx.coroutines.Job;

/**
 * Keys of coroutine context elements.
 */
public final class ContextKeys {
    /**
     * The key of a context's job (kotlinx Job.Key).
     */
    public static final Job.Key JOB = Job.Key;

    /**
     * The key of the element that rules over endless animations (Compose's InfiniteAnimationPolicy,
     * which tests put in the context to keep such animations from running).
     */
    public static final InfiniteAnimationPolicy.Key DISALLOWED = InfiniteAnimationPolicy.Key;

    private ContextKeys() {
    }
}
