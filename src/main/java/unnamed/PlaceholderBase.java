package unnamed;

/**
 * The base class of PlaceholderView, its only subclass; nothing in the tree calls a member of
 * either, so it declares none.
 */
public abstract class PlaceholderBase {
}
