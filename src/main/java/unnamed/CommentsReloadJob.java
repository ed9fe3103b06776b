package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launch block that reloads the comments of a view model (CommentsViewModel.reload), run after
 * the comments region is switched (ActionClickListener, kind 4). Built like CommentsRequestBlock:
 * owner, completion and the compiled lambda's kind.
 */
public final class CommentsReloadJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>, kotlin.coroutines.jvm.internal.SuspendFunction {
    public final CommentsViewModel owner;
    public final Object completion;
    public final int kind;

    public CommentsReloadJob(CommentsViewModel owner, Object completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // Suspends for as long as the reload does; returns its result (or the suspended marker).
        return this.owner.reload(continuation);
    }
}
