package unnamed;

/**
 * A list of items for a leanback-style grid (the leanback ObjectAdapter copy): subclasses hold the
 * items (size/getItem), the {@link ItemProvider} in state picks a presenter per item, and receiver
 * tells the registered {@link ObserverBridge}s about changes.
 */
public abstract class ReceiverPresenterBase {
    /** Change notifications go out through this; subclasses create it in their constructors. */
    public AdapterDataNotifier receiver;
    /** Picks the presenter for each item; null until one is set. */
    public ItemProvider state;

    public ReceiverPresenterBase() {
    }

    public abstract int size();

    public abstract Object getItem(int position);

    /**
     * Sets the presenter selector. As in leanback, replacing a selector that was already set
     * tells the observers that everything changed, so the views are rebuilt with the new
     * presenters; the first assignment notifies nobody.
     */
    public final void setItemProvider(ItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("Presenter selector must not be null");
        }
        boolean update = this.state != null;
        this.state = provider;
        if (update) {
            notifyChanged();
        }
    }

    public final void notifyChanged() {
        AdapterDataNotifier notifier = this.receiver;
        if (notifier != null) {
            notifier.dispatchChanged();
        }
    }
}
