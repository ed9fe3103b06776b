package unnamed;

/**
 * The base of EmptyView, a view class that adds nothing to it; no file calls a member of it.
 */
public abstract class ViewBase {
}
