package unnamed;

/**
 * The state of a piece of movable content that a backend resolved from a LayoutRequest (Compose's
 * MovableContentState). The callers in the tree only pass it on.
 */
public final class LayoutResult {
}
