package unnamed;

/**
 * A like that waits for the sign-in (CommentActionSpan): kept as the view model's pending action
 * and replayed once the sign-in goes on (CommentsViewModel.proceed), when it sends the like state
 * of the comment at the position.
 */
public final class PendingLikeAction implements NoArgAction {
    public final int position;
    public final CommentsViewModel viewModel;
    public final int liked;
    public final int kind;

    public PendingLikeAction(int position, CommentsViewModel viewModel, int liked, int kind) {
        this.position = position;
        this.viewModel = viewModel;
        this.liked = liked;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.vote(this.position, this.liked);
        return UnitValue.INSTANCE;
    }
}
