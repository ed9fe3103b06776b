/*
 * Applies a preference's new value to the item that owns it, choosing the item type and value type
 * from kind.
 */
package unnamed;

import androidx.preference.Preference;

public final class OnPreferenceChangeHandler implements PreferenceChangeCallback {
    public final int kind;
    public final SubscriptionItem owner;

    public OnPreferenceChangeHandler(SubscriptionItem owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // unnamed.PreferenceChangeCallback
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // kind 0 expects a SwitchItem and a Boolean. Any other kind expects a StringKeyedItem and
        // an Integer. A mismatch throws ClassCastException.
        switch(this.kind) {
            case 0: {
                SwitchItem item = (SwitchItem)this.owner;
                ObservableValue2 checked = item.checkedValue;
                checked.setValue(((Boolean)newValue));
                // Reports success only if the stored value equals newValue after setValue, so a
                // value that setValue does not keep yields false.
                return Intrinsics.areEqual(item.checkedValue.value, newValue);
            }
            default: {
                ObservableValue2 dataSet = ((StringKeyedItem)this.owner).dataSet;
                dataSet.setValue(((Integer)newValue));
                return true;
            }
        }
    }
}
