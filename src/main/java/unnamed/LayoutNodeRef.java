package unnamed;

/**
 * A layout node as the key of a host view's embedded-view map (ComposeHostView.layoutNodeToHolder):
 * it is found by its semantics id.
 */
public final class LayoutNodeRef {
    public final int semanticsId;

    public LayoutNodeRef(int semanticsId) {
        this.semanticsId = semanticsId;
    }
}
