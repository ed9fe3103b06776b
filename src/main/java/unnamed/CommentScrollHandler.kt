package unnamed

/** Comments screen callback: scroll the list to the comment at a depth-first index. */
typealias CommentScrollHandler = (Int, CommentItem) -> kotlin.Unit
