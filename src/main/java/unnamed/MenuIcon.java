package unnamed;

/**
 * The type of MenuItemState's icon setting. Nothing in the tree sets or reads that setting, so it
 * is a type only.
 */
public interface MenuIcon {
}
