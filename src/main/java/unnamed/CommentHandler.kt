package unnamed

/** Comments screen callback on one comment (edit, delete). */
typealias CommentHandler = (CommentItem) -> kotlin.Unit
