/*
 * Clickable span for a comment row that does one of two actions, chosen by the constructor that
 * built it: kind 0 starts a reply and kind 1 toggles a like. Both reach the CommentsViewModel
 * through the CommentsFragment held as the payload of the listener's callback. Both use the
 * holder's current binding adapter position to identify the comment. A like is sent at once when
 * CommentsRepository has a commenter token; otherwise it is stored as a pending action and sign-in
 * is requested.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

import rs.core.MpLoggerKt;

public final class CommentActionSpan extends ClickableSpan {
    public final int kind;
    public final CommentItem item;
    public final ListItem2 listener;
    public final BindingViewHolder holder;

    /**
     * Builds a reply span (kind 0).
     */
    public CommentActionSpan(final ListItem2 listener, final BindingViewHolder holder, CommentItem item) {
        super();
        this.kind = 0;
        this.listener = listener;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View widget) {
        // getClass() fails fast with a NullPointerException on a null widget.
        widget.getClass();
        switch (this.kind) {
            case 0: {
                TaggedDispatcher taggedDispatcher = this.listener.callback;
                if (taggedDispatcher != null) {
                    int position = this.holder.getBindingAdapterPosition();
                    CommentItem item = this.item;
                    item.getClass();
                    MpLoggerKt.log("CommentsFragment", "onReply: pos=" + position + ", item=" + item);
                    CommentsViewModel viewModel = ((CommentsFragment) taggedDispatcher.payload).viewModel;
                    if (viewModel == null) {
                        // An uninitialized viewModel is fatal: throwUninitialized is expected to
                        // throw, and throw null makes sure the branch cannot go on.
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    // When the comments list has no value yet, the click does nothing more.
                    List list = (List) viewModel.comments.value;
                    if (list != null) {
                        CommentItem replyTarget = CommentsViewModel.findCommentAt(position, list);
                        DispatchingLambda2 mentionSelectCallback = viewModel.cardCommand;
                        if (mentionSelectCallback != null) {
                            mentionSelectCallback.invoke(position, replyTarget);
                        }
                    }
                }
                return;
            }
            default: {
                // Any positive liked value counts as liked, so a second click undoes the first and
                // likeCount stays in step with it.
                CommentItem item = this.item;
                // toggle the like state and adjust the counter
                if (item.liked > 0) {
                    item.liked = 0;
                    item.likeCount--;
                } else {
                    item.liked = 1;
                    item.likeCount++;
                }
                TaggedDispatcher taggedDispatcher = this.listener.callback;
                if (taggedDispatcher != null) {
                    int position = this.holder.getBindingAdapterPosition();
                    int liked = item.liked;
                    MpLoggerKt.log("CommentsFragment", "onLike: pos=" + position + ", item=" + item + ", liked=" + liked);
                    CommentsViewModel viewModel = ((CommentsFragment) taggedDispatcher.payload).viewModel;
                    if (viewModel == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    int likedState = item.liked;
                    if (CommentsRepository.hasCommenterToken()) {
                        viewModel.vote(position, likedState);
                    } else {
                        // Without a token, the vote is stored in pendingAction with its position
                        // and new state, and the sign-in callback is invoked if it is set.
                        viewModel.pendingAction = new PendingLikeAction(position, viewModel, likedState, 0);
                        kotlin.jvm.functions.Function0 loginRequest = viewModel.getOnSignInRequest();
                        if (loginRequest != null) {
                            loginRequest.invoke();
                        }
                    }
                }
                // The row is rebound even when no callback is attached, so the local toggle and
                // count are shown either way.
                this.listener.bindReplyView(this.holder, (CommentNode) item);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Turning off the underline stops the action text from being drawn underlined like a link.
        ds.getClass();
        ds.setUnderlineText(false);
    }

    /**
     * Builds a like span (kind 1); its argument order differs from the reply constructor.
     */
    public CommentActionSpan(CommentItem item, ListItem2 listener, BindingViewHolder holder) {
        super();
        this.kind = 1;
        this.item = item;
        this.listener = listener;
        this.holder = holder;
    }
}
