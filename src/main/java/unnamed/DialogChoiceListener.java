/*
 * Dialog click listener for the comments screen. Both modes take the comment found at the stored
 * position in the view model's current list and launch a coroutine in the view model scope on the
 * main dispatcher. The modes differ only in the error-handler code (2 or 3) and the task code (12
 * or 13) they pass on. The index of the clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CommentsFragment owner;
    public final int value;

    /**
     * The second int selects the mode and the first is the position passed to findCommentAt, so
     * the argument order differs from the field order.
     */
    public DialogChoiceListener(CommentsFragment commentsFragment, int i, int i2) {
        this.mode = i2;
        this.owner = commentsFragment;
        this.value = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.value;
        CommentsFragment commentsFragment = this.owner;
        switch (this.mode) {
            case 0:
                CommentsViewModel commentsViewModel = commentsFragment.viewModel;
                // When the view model is unset, the click ends in an exception instead of doing
                // nothing.
                if (commentsViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                List items = (List) commentsViewModel.comments.value;
                // If the comment list has not been loaded yet, the click does nothing.
                if (items != null) {
                    CommentItem entry = CommentsViewModel.findCommentAt(i2, items);
                    ErrorHandler handler = new ErrorHandler(commentsViewModel, 2);
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(commentsViewModel);
                    CoroutineUtils.launch(scope, ViewBridge.combineContext(handler, MainDispatcherLoader.MAIN_DISPATCHER), new CoroutineTask(commentsViewModel, entry, null, 12), 2);
                }
                break;
            default:
                CommentsViewModel commentsViewModel2 = commentsFragment.viewModel;
                if (commentsViewModel2 == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                List items2 = (List) commentsViewModel2.comments.value;
                if (items2 != null) {
                    CommentItem entry2 = CommentsViewModel.findCommentAt(i2, items2);
                    ErrorHandler handler2 = new ErrorHandler(commentsViewModel2, 3);
                    kotlinx.coroutines.CoroutineScope scope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(commentsViewModel2);
                    CoroutineUtils.launch(scope2, ViewBridge.combineContext(handler2, MainDispatcherLoader.MAIN_DISPATCHER), new CoroutineTask(commentsViewModel2, entry2, null, 13), 2);
                }
                break;
        }
    }
}
