/*
 * On any coroutine failure, prints the stack trace and clears the presenter's in-progress flag. If
 * the view model has a listener, it also asks the commenters adapter to redraw the row at the
 * stored position, so the row leaves its busy state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class BlockedCommentersErrorHandler extends ContextElement2 implements CoroutineErrorHandler {

    public final BlockedCommenter presenter;
    public final CommentBanViewModel container;
    public final int position;

    public BlockedCommentersErrorHandler(BlockedCommenter presenter, CommentBanViewModel container, int position) {
        super(Constants2.ERROR_HANDLER_KEY);
        this.presenter = presenter;
        this.container = container;
        this.position = position;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
        presenter.inProgress = false;
        BlockedCommentersCallback callback = container.getListener();
        if (callback != null) {
            callback.activity.getCommentersAdapter().notifyItemChanged(position);
        }
    }
}
