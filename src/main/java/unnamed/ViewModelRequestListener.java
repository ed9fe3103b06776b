package unnamed;

import java.util.List;

/**
 * Finish listener of a comments page request started by the comments list (kind 28 of the
 * tree's listeners): once the request is done, the view model takes the repository's comments,
 * or, when the request failed, shows the error state (CommentsViewModel.onCommentsUpdated). The
 * repository listener added before it has already merged the page.
 */
public final class ViewModelRequestListener implements ScopeInitializer {
    public final int kind;
    public final DownloadRootCommentsTask request;
    public final CommentsViewModel viewModel;

    public ViewModelRequestListener(int kind, DownloadRootCommentsTask request, CommentsViewModel viewModel) {
        this.kind = kind;
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        List comments = this.request.isSuccess() ? this.viewModel.repository.comments : null;
        this.viewModel.onCommentsUpdated(comments);
        return UnitValue.INSTANCE;
    }
}
