package unnamed;

import androidx.preference.Preference;

/**
 * Gives the summary line that a preference shows.
 */
public interface PreferenceSummarySource {
    CharSequence getSummary(Preference preference);
}
