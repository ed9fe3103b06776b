package unnamed;

import java.util.List;

import rs.core.RsError;

/**
 * The outcome of loading a landscape's comments (CommentsViewModel.onLoadResult): the loaded
 * comments, or null with the error that stopped the load (the error may be null too, e.g. when the
 * load coroutine failed with an exception).
 */
public final class CommentsResult {
    public final List comments;
    public final RsError error;

    public CommentsResult(List comments, RsError error) {
        this.comments = comments;
        this.error = error;
    }

    /**
     * The compiled Kotlin default-arguments form: bit 1 of defaults leaves the error out (null).
     */
    public CommentsResult(List comments, RsError error, int defaults) {
        this(comments, (defaults & 2) != 0 ? null : error);
    }

    @Override
    public String toString() {
        return "CommentsResult(comments=" + this.comments + ", error=" + this.error + ")";
    }
}
