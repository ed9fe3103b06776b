package unnamed;

/**
 * The header's list of items (HeaderPanel.list): the current item is the one that an index chosen
 * in the header's session goes to (DispatchingThunk case 19). Nothing in the tree fills it yet.
 */
public final class HeaderItemList {
    public DisplayObject current;

    public final DisplayObject getCurrentItem() {
        return this.current;
    }
}
