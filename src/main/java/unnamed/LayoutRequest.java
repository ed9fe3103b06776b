package unnamed;

/**
 * A reference to a piece of movable content, as a composition hands it to its backend to resolve
 * the content's state (Compose's MovableContentStateReference). The callers in the tree only pass
 * it on.
 */
public final class LayoutRequest {
}
