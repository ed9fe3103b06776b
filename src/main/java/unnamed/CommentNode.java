package unnamed;

/**
 * One comment of a landscape's comment tree as the repository names it: a CommentItem (see there).
 */
public final class CommentNode extends CommentItem {
}
