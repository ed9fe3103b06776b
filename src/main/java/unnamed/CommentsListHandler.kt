package unnamed

/** Comments screen callback: the comment list changed. */
typealias CommentsListHandler = (List<CommentItem>) -> kotlin.Unit
