package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A multi-process data store's settings as its coordinator factory (TaskLambda, case 17) reads
 * them: the coroutine context the file lock runs in (getSerializer).
 */
public final class StorageConfig {
    public final CoroutineContext context;

    public StorageConfig(CoroutineContext context) {
        this.context = context;
    }

    public final CoroutineContext getSerializer() {
        return this.context;
    }
}
