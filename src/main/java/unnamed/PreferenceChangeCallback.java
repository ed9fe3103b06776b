/*
 * Redeclares onPreferenceChange from Preference.OnPreferenceChangeListener and adds no other
 * member.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceChangeCallback extends Preference.OnPreferenceChangeListener {
    boolean onPreferenceChange(Preference preference, Object obj);
}
