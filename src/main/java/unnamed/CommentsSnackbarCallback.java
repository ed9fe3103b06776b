/*
 * When the snackbar is dismissed, this callback logs the position and the fragment's cancelled
 * flag. Unless that flag is set, it then launches a coroutine on the main dispatcher that runs
 * with the view model and the dismiss listener.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import rs.core.MpLoggerKt;

public final class CommentsSnackbarCallback extends Snackbar.Callback {
    public final int position;
    public final CommentsFragment owner;
    public final CommentDismissListener listener;

    public CommentsSnackbarCallback(int i, CommentsFragment commentsFragment, CommentDismissListener commentDismissListener) {
        this.position = i;
        this.owner = commentsFragment;
        this.listener = commentDismissListener;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int i) {
        CommentsFragment commentsFragment = this.owner;
        MpLoggerKt.p("CommentsFragment", "snackbar: dismissed, pos=" + this.position + ", cancelled=" + commentsFragment.cancelled);
        // The cancelled flag is read at dismissal time, so setting it before the snackbar closes
        // skips the launch.
        if (commentsFragment.cancelled) {
            return;
        }
        CommentsViewModel commentsViewModel = commentsFragment.viewModel;
        if (commentsViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        // The scope combines an ErrorHandler for the view model with the main dispatcher. The
        // launched job is stored in pendingJob.
        commentsViewModel.pendingJob = CoroutineUtils.launchCoroutine(AbstractState.createScope(ViewBridge.combineContext(new ErrorHandler(commentsViewModel, 4), MainDispatcherLoader.MAIN_DISPATCHER)), null, new SuspendBlock2(commentsViewModel, this.listener, null, 7), 3);
    }
}
