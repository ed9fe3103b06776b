package unnamed;

/**
 * The type of PanelState's field for the listener of a panel. Nothing in the tree reads that field or calls a member
 * of this type, so it has none.
 */
public interface PanelListener {
}
