package unnamed;

/**
 * The type of PanelState's field for the holder of a panel's layout. Nothing in the tree reads that field or calls a member
 * of this type, so it has none.
 */
public interface PanelLayoutHolder {
}
