package unnamed;

/**
 * Listens to a settings item's value (the settings screen's sound item, kind 27) and tells the
 * item's group that the item changed, so the screen shows the new value.
 */
public final class StringItemListener implements ScopeInitializer {
    public final SubscriptionItem item;
    public final int kind;

    public StringItemListener(SubscriptionItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.item.notifyChanged();
        return UnitValue.INSTANCE;
    }
}
