/*
 * Holds a mutable item state together with a dirty flag.
 */
package unnamed;

public final class ItemViewState extends DebugFlags3 {
    public boolean dirty;
    public ItemState state;
}
