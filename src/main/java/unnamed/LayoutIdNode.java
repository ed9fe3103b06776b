package unnamed;

/**
 * The node of Modifier.layoutId (Compose's LayoutIdModifier): it tags its layout with an id that
 * the parent layout finds its children by ("text", "action", "dismissAction" in the snackbar).
 * Nothing in the tree's layouts reads the id back through the parent data yet, so only the id is
 * kept.
 */
public final class LayoutIdNode extends ItemKey {
    public String layoutId;

    @Override
    public final String toString() {
        return "LayoutId(layoutId=" + this.layoutId + ')';
    }
}
