package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The app's base of preference screens on PreferenceFragmentCompat. The screens build their
 * preferences themselves (BasePreferenceFragment.setupPreferences, once the host is ready), so the
 * library's own creation hook adds nothing.
 */
public abstract class PreferenceListFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
