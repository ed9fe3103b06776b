package unnamed

/**
 * An item found at an index of a walk (CommentsViewModel.load: the comment to scroll to, with its
 * depth-first index).
 */
class IndexedItem(@JvmField val index: Int, @JvmField val depth: Int, @JvmField val item: Any?)
