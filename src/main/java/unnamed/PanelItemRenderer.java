package unnamed;

/**
 * The type of PanelState's field for the renderer of a panel's items. Nothing in the tree reads that field or calls a member
 * of this type, so it has none.
 */
public interface PanelItemRenderer {
}
