package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that hands a finished radar tile download to its repository
 * (TileRepository.onDownloadFinished), launched in the repository's scope; kind 3 is that block.
 */
public final class RepositoryCoroutineBlock implements Function2<Object, Object, Object> {
    public final Invocation task;
    public final TileRepository repository;
    public final Continuation completion;
    public final int kind;

    public RepositoryCoroutineBlock(Invocation task, TileRepository repository, Continuation completion, int kind) {
        this.task = task;
        this.repository = repository;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.repository.onDownloadFinished(this.task, (Continuation) continuation);
    }
}
