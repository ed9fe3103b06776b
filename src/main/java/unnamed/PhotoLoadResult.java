package unnamed;

import java.util.ArrayList;

/**
 * Builds the comment tree of a downloaded comments page (DownloadRootCommentsTask's child task):
 * result holds the top-level comments, each with its replies under it.
 */
public final class PhotoLoadResult extends SynchronousTask {
    public final CommentsPage page;
    public final DownloadRootCommentsTask owner;
    public ArrayList<CommentNode> result;

    public PhotoLoadResult(CommentsPage page, DownloadRootCommentsTask owner) {
        this.page = page;
        this.owner = owner;
        setName("buildCommentTree");
    }

    @Override
    public final void doRun() {
        this.result = ViewModelScope.flatten(this.page);
    }
}
