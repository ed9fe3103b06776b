/*
 * Updates comment view state: kind 0 copies the request status into commentsState, and other kinds
 * set progressState to PROGRESS.
 */
package unnamed;

public final class ProgressUpdateTask implements NoArgAction {
    public final int kind;
    public final CommentsViewModel owner;

    public ProgressUpdateTask(CommentsViewModel commentsViewModel, int kind) {
        this.kind = kind;
        this.owner = commentsViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        CommentsViewModel commentsViewModel = this.owner;
        switch (kind) {
            case 0:
                commentsViewModel.commentsState.setValue(commentsViewModel.request.status);
                return unitValue;
            default:
                commentsViewModel.progressState.setValue(LoadState.PROGRESS);
                return unitValue;
        }
    }
}
