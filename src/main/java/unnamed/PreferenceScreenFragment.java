/*
 * Base for settings screens built from an XML preference resource plus a ComponentHost model,
 * whose items are plain SubscriptionItems or groups of them. setupPreferences inflates the
 * resource, initializes the model's items and calls refresh. refresh, which also runs on each
 * resume, refreshes every item, drops the old list listeners and copies titles, visibility,
 * summaries and values onto the matching preferences. List items stay in sync both ways through
 * ChangeFlag listeners, which are removed on the next refresh and in onDestroy. Options are saved
 * on pause.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import yo.lib.mp.model.YoModel;
import yo.ui.settings.CustomListPreference;

public abstract class PreferenceScreenFragment extends BasePreferenceFragment {
    public final int preferencesResId;
    /**
     * Wraps createSettingsModel in a LazyValue, so the model is not built inside the constructor.
     */
    public final LazyValue model;
    /**
     * ChangeFlag listeners that bindItem subscribes to list item states; removeListeners
     * unsubscribes and clears them.
     */
    public final ArrayList listeners;

    public PreferenceScreenFragment(int i) {
        this.preferencesResId = i;
        NoArgAction initializer = this::createSettingsModel;
        this.model = new LazyValue(initializer);
        this.listeners = new ArrayList();
    }

    @Override 
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Throws on a null value and accepts any other change here; the real handling sits in the
        // per-item listeners set by bindItem.
        obj.getClass();
        return true;
    }

    @Override 
    public void setupPreferences(Bundle bundle) {
        addPreferencesFromResource(this.preferencesResId);
        ((ComponentHost) this.model.getValue()).initItems();
        refresh();
        Signal changeSignal = AppInfo.changeSignal;
        if(AppInfo.useImmersiveMode()) {
            View decorView = requireActivity().getWindow().getDecorView();
            decorView.getClass();
            // ORs an extra flag into the current system UI visibility, keeping the bits already
            // set.
            decorView.setSystemUiVisibility(0x800 | decorView.getSystemUiVisibility());
        }
    }

    public final void refresh() {
        // First pass: each item, or each subscriber of a group, refreshes its own state before
        // anything is copied to the preferences.
        Iterator it = ((ComponentHost) this.model.getValue()).items.iterator();
        while (it.hasNext()) {
            Component entry = (Component) it.next();
            if (entry instanceof SubscriptionGroup) {
                Iterator it3 = ((SubscriptionGroup) entry).subscribers.iterator();
                while (it3.hasNext()) {
                    ((SubscriptionItem) it3.next()).refresh();
                }
            } else {
                ((SubscriptionItem) entry).refresh();
            }
        }
        // Old listeners are removed before bindItem adds new ones, so repeated refreshes do not
        // stack subscriptions on the list states.
        removeListeners();

        requireActivity().setTitle(((ComponentHost) this.model.getValue()).getTitle());
        Iterator it4 = ((ComponentHost) this.model.getValue()).items.iterator();
        while (it4.hasNext()) {
            Component groupEntry = (Component) it4.next();
            String str = groupEntry.name;
            Preference foundPref = findPreference(str);
            // A group's own preference takes its tag as title and its enabled flag as visibility.
            // A missing group preference is skipped, but the group's items are still bound.
            if (groupEntry instanceof SubscriptionGroup) {
                if (foundPref != null) {
                    foundPref.setTitle(((SubscriptionGroup) groupEntry).tag);
                    foundPref.setVisible(groupEntry.enabled);
                    // No icon space is kept; the preference redraws only when that changes.
                    if (foundPref.isIconSpaceReserved()) {
                        foundPref.setIconSpaceReserved(false);
                    }
                }
                Iterator it6 = ((SubscriptionGroup) groupEntry).subscribers.iterator();
                while (it6.hasNext()) {
                    bindItem((SubscriptionItem) it6.next());
                }
            } else {
                bindItem((SubscriptionItem) groupEntry);
            }
        }
    }

    /**
     * Hook called after the common binding of each found preference; the base version only checks
     * that the item is not null.
     */
    public void onBindItem(
            Preference preference, final SubscriptionItem subscriptionItem) {
        subscriptionItem.getClass();
    }

    public abstract ComponentHost createSettingsModel();

    public final void removeListeners() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ChangeFlag listener = (ChangeFlag) it.next();
            // Each listener is removed from the state of the item it was created for.
            SignalDispatcher signal = listener.item.state;
            signal.remove(listener);
        }
        this.listeners.clear();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        removeListeners();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ComponentHost) this.model.getValue()).getClass();
        // Options are saved on every pause, whether or not a value changed.
        YoModel.INSTANCE.getOptions().save();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refresh();
    }

    public final void bindItem(SubscriptionItem item) {
        String prefKey = item.id;
        // Every item id must match a preference key in the resource; a missing one fails through
        // ThrowHelpers.
        Preference pref = findPreference(prefKey);
        if (pref != null) {
            if (pref.isIconSpaceReserved()) {
                pref.setIconSpaceReserved(false);
            }
            pref.setVisible(item.enabled);
            if (item instanceof SummaryPreference summaryItem) {
                pref.setTitle(summaryItem.title);
                CharSequence summaryValue = summaryItem.summary;
                pref.setSummary(summaryValue);
                // Only summary items with isChecked set get this fragment as their click listener.
                // Others have it cleared, so a rebound preference drops any earlier listener.
                if (summaryItem.isChecked) {
                    pref.setOnPreferenceClickListener(this);
                } else {
                    pref.setOnPreferenceClickListener(null);
                }
            }
            if (item instanceof SwitchItem switchItem) {
                // The cast expects switch items to be bound to a SwitchPreferenceCompat, just as
                // list items need a CustomListPreference.
                SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) pref;
                Boolean isChecked = (Boolean) switchItem.checked.value;
                switchPref.setChecked(isChecked);
                switchPref.setOnPreferenceChangeListener(new OnPreferenceChangeHandler(item, 0));
            } else if (item instanceof ListPreferenceItem) {
                CustomListPreference listPref = (CustomListPreference) pref;
                ListPreferenceItem listItem = (ListPreferenceItem) item;
                ObservableValue2 checkedState = listItem.state;
                String defaultValue = (String) checkedState.value;
                listPref.setValue(defaultValue);
                bindListPreference(listPref, listItem);
                // The listener is kept in listeners so that the next refresh, or onDestroy, can
                // unsubscribe it.
                ChangeFlag listener = new ChangeFlag(this, listItem, listPref);
                checkedState.subscribe(listener);
                listeners.add(listener);
                listPref.setOnPreferenceChangeListener(new TaskCallback5(listener, item, this, listPref));
            }
            onBindItem(pref, item);
        } else {
            ThrowHelpers.fail(StringUtil.concat("pref missing id=", prefKey));
        }
    }

    /**
     * Pairs labels and keys by position from the entries map. For example, entries {"c":
     * "Celsius", "f": "Fahrenheit"} with state "f" give index 1 and the summary "Fahrenheit"; a
     * state that is not among the keys leaves the summary unchanged.
     */
    public static void bindListPreference(CustomListPreference listPref, ListPreferenceItem listItem) {
        listPref.setTitle(listItem.title);
        listPref.setDialogTitle(listItem.title);
        LinkedHashMap labelMap = listItem.entries;
        listPref.setEntries((CharSequence[]) labelMap.values().toArray(new String[0]));
        listPref.setEntryValues((CharSequence[]) labelMap.keySet().toArray(new String[0]));
        ObservableValue2 checkedState = listItem.state;
        String defaultValue = (String) checkedState.value;
        listPref.setValue(defaultValue);
        List indices = ArrayExtensions.listOf(Arrays.copyOf(listPref.getEntryValues(), listPref.getEntryValues().length));
        int index = indices.indexOf(defaultValue);
        if (index != -1) {
            listPref.setSummary(listPref.getEntries()[index]);
        }
    }
}
