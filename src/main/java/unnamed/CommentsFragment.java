package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The comments of a landscape card: a fragment without a view, added to LandscapeCardFragment
 * (tag "CommentsFragment", arguments shortId, hex, domain), that fills the comments section of the
 * card's list (commentsAdapter, in the card's recyclerView) from the card's CommentsViewModel and
 * passes the model's states on to the card.
 */
public final class CommentsFragment extends Fragment {
    public CommentsViewModel viewModel;
    public CommentsAdapter commentsAdapter;
    public RecyclerView recyclerView;
    /** Rows' item events (reply, like, menu) of the comments it adds. */
    public TaggedDispatcher itemListener;
    /** Receives the item state changes of the model. */
    public ScopeInitializer eventListener;
    /** Receives the model's loading error texts. */
    public ScopeInitializer listener;
    /** The card is told when a comment was sent, and when the comments were cleared. */
    public ScopeInitializer onCommentSent;
    public ScopeInitializer onCommentsCleared;
    /** An undo of a comment's delete came before its snackbar closed. */
    public boolean cancelled;
    public final CallbackDispatcher3 loadingStateObserver = new CallbackDispatcher3(this, 0);
    public final CallbackDispatcher3 itemStateObserver = new CallbackDispatcher3(this, 1);
    public final CallbackDispatcher3 commentsObserver = new CallbackDispatcher3(this, 2);
    public final CallbackDispatcher3 signInListener = new CallbackDispatcher3(this, 3);

    /** Puts the comments (CommentData) into the comments section, one top-level row each. */
    public final void showComments(List comments) {
        CommentsAdapter adapter = this.commentsAdapter;
        if (adapter == null) {
            Checks.throwUninitialized("commentsAdapter");
            throw null;
        }
        for (Object comment : comments) {
            adapter.appendSection(new ListItem2(null, (CommentNode) comment, 1, this.itemListener, null));
        }
    }

    public final void onLoadingErrorUpdated(String error) {
        ScopeInitializer listener = this.listener;
        if (listener != null) {
            listener.invoke(error);
        }
    }
}
