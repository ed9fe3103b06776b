package unnamed;

/**
 * The state QuadRenderer's (PresenterOwner, PresenterState) constructor (kind 4) keeps as its
 * target. Nothing in the tree constructs that kind or reads a member of this type, so it has
 * none.
 */
public class PresenterState {
}
