package unnamed;

import androidx.preference.Preference;

/**
 * Called when a preference is clicked.
 */
public interface PreferenceClickCallback extends Preference.OnPreferenceClickListener {
}
