package unnamed;

/**
 * The owner passed to QuadRenderer's (PresenterOwner, PresenterState) constructor (kind 4), which
 * does not keep it. Nothing in the tree constructs that kind or reads a member of this type, so
 * it has none.
 */
public class PresenterOwner {
}
