package unnamed;

/**
 * A row of a settings screen's model: its key (the Preference key it binds to), and the signal that tells its group of a change.
 */
public abstract class SubscriptionItem extends Component {
    public final String id;
    /** What a group listens to for this item's changes: the item itself. */
    public final SubscriptionItem target = this;
    public final Signal onChange = new Signal(false);

    public SubscriptionItem(String id) {
        super(id);
        this.id = id;
    }

    public final void addOnChangeListener(Object listener) {
        this.onChange.subscribe(listener);
    }

    /** Tells the listeners (the item's group) that the item's value changed. */
    public final void notifyChanged() {
        this.onChange.emit(this);
    }

    /**
     * Re-reads what the item shows before the screen binds it again; the base item holds no
     * derived value, subclasses that do override this.
     */
    public void refresh() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", id=" + this.id + ", visible=" + this.enabled;
    }
}
