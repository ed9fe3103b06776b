/*
 * Passes each item click, with its holder and value, unchanged to the wrapped ItemHandler.
 */
package unnamed;

public final class ListenerForwarder2 implements OnItemListener {
    public final ItemHandler delegate;

    public ListenerForwarder2(ItemHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onItemClick(ItemHolder holder, int value) {
        delegate.onItemClick(holder, value);
    }
}
