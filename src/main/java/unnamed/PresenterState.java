package unnamed;

/**
 * The state QuadRenderer's (PresenterOwner, PresenterState) constructor (kind 4) keeps as its
 * target. Nothing in the tree constructs that kind or reads a member of this type, so it has
 * none; its library role (the gap list says a leanback presenter state) is not grounded.
 */
public class PresenterState {
}
