package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The exception handler of a "show more replies" load (CommentClickListener mode 1): a failed
 * load is logged and reported to the row's callback as a failure (code 2, as CoroutineTask kind 11
 * reports a missing result), so the row can be tapped again.
 */
public final class CommentErrorHandler extends ContextElement2 implements CoroutineExceptionHandler {
    public final CommentsViewModel viewModel;
    public final kotlin.jvm.functions.Function1 callback;

    public CommentErrorHandler(CommentsViewModel viewModel, kotlin.jvm.functions.Function1 callback) {
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        th.printStackTrace();
        // Same failure value as ErrorHandler2 gives the commenters state.
        this.callback.invoke(new OperationResult(null, LocaleManager.translate("Error"), 2));
    }
}
