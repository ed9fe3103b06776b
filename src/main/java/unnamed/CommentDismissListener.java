package unnamed;

/**
 * What the comments list's swipe-to-delete passes on to the "Comment deleted" snackbar's callback
 * (CommentsSnackbarCallback), which hands it to the view model's delete job once the snackbar is
 * dismissed without an undo. Its callers only pass it along; none of them calls a member of it.
 */
public interface CommentDismissListener {
}
