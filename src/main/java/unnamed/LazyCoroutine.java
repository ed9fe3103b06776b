package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * A launched coroutine that waits to be started (kotlinx's LazyStandaloneCoroutine): the block
 * runs, through the context's dispatcher, once the job starts.
 */
public class LazyCoroutine extends LaunchedJob {
    private final Continuation2 continuation;

    public LazyCoroutine(CoroutineContext context, Function2 block) {
        super(context, false);
        this.continuation = JsonErrors.createCoroutine(this, this, block);
    }

    @Override
    protected void onStart() {
        DispatchedContinuationKt.resumeCancellableWith(JsonErrors.intercepted(this.continuation), kotlin.Unit.INSTANCE);
    }
}
