package unnamed;

/**
 * An on/off row of a settings screen: a titled item whose observable holds the switch's Boolean.
 * The screens name that observable in several ways; all the names hold the same one.
 */
public final class SwitchItem extends SummaryPreference {
    public final ObservableValue2 state = new ObservableValue2(Boolean.FALSE);
    public final ObservableValue2 checked = state;
    public final ObservableValue2 valueState = state;
    public final ObservableValue2 checkedState = state;
    public final ObservableValue2 checkedValue = state;
    public Listener listener;

    public SwitchItem(String key, String title) {
        super(key);
        this.title = title;
    }

    /**
     * Told when the switch of an item changes.
     */
    public interface Listener {
        void onItemChanged(SwitchItem item);
    }
}
