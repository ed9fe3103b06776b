package unnamed

/** Comments screen callback: open a link (URL) from a comment. */
typealias LinkHandler = (String) -> kotlin.Unit
