/*
 * Item provider that ignores the item and returns a new default holder on each call.
 */
package unnamed;

public final class FrameFactory extends ItemProvider   {
    @Override
    public final ItemPresenter resolveItem(Object item) {
        DefaultItemHolder itemHolder = new DefaultItemHolder();
        return itemHolder;
    }
}
