package unnamed;

import java.util.Arrays;

import yo.ui.settings.CustomListPreference;

/**
 * The listener PreferenceScreenFragment puts on a list item's selected value (item.state) when it
 * binds the item to its list preference, and takes off again in removeListeners. When the value
 * changes elsewhere, the preference is brought to it: its value, and as summary the label of the
 * matching entry (left as it is when the value is not among the entries). flag is raised by the
 * preference's own change callback (TaskCallback5 kind 0) while it writes the value, so a change
 * that came from the preference is not applied back to it.
 */
public final class ChangeFlag implements EventHandler5 {
    public final PreferenceScreenFragment fragment;
    public final ListPreferenceItem item;
    public final CustomListPreference preference;
    public boolean flag;

    public ChangeFlag(PreferenceScreenFragment fragment, ListPreferenceItem item, CustomListPreference preference) {
        this.fragment = fragment;
        this.item = item;
        this.preference = preference;
    }

    @Override
    public final void onEvent(Object value) {
        if (this.flag) {
            return;
        }
        String selected = (String) value;
        CustomListPreference preference = this.preference;
        preference.setValue(selected);
        CharSequence[] entryValues = preference.getEntryValues();
        int index = Arrays.asList(entryValues).indexOf(selected);
        if (index != -1) {
            preference.setSummary(preference.getEntries()[index]);
        }
    }
}
