/*
 * A list-style settings item holding a title, an ordered map of entries and an observable selected
 * value; each change to that value calls notifyChanged on the item.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ListPreferenceItem extends SubscriptionItem {
    public final String title;
    public final LinkedHashMap entries;
    public final ObservableValue2 state;
    /** The units screen's name for state. */
    public final ObservableValue2 selectedValue;

    public ListPreferenceItem(String str, String str2) {
        super(str);
        this.title = str2;
        // Insertion order matters, because PreferenceScreenFragment pairs labels with keys by
        // position.
        this.entries = new LinkedHashMap();
        this.state = new ObservableValue2(null);
        this.state.subscribe((ScopeInitializer) value -> { notifyChanged(); return UnitValue.INSTANCE; });
        this.selectedValue = this.state;
    }
}
