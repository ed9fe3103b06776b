package unnamed;

/**
 * The subcomposition state of a layout node (Compose's LayoutNodeSubcompositionsState), as the
 * layout-node reuse reads it.
 */
public interface SubcomposeState {
    void setActive(boolean active);
}
