package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * A data store's state as its scope's completion handler (TaskLambda, case 7) reads it: the lazily
 * opened storage connection (a datastore Closeable), closed once the scope ends if it was opened,
 * and where a failure that ended the scope is handed (as a ThrowableResult).
 */
public final class ChannelOwner {
    public final LazyValue resource;
    public final CompletableDeferred resultChannel;

    public ChannelOwner(LazyValue resource, CompletableDeferred resultChannel) {
        this.resource = resource;
        this.resultChannel = resultChannel;
    }
}
