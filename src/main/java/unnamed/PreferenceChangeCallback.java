package unnamed;

import androidx.preference.Preference;

/**
 * Called when a preference changes, with the preference and its new value.
 */
public interface PreferenceChangeCallback {
    boolean onPreferenceChange(Preference preference, Object obj);
}
