package unnamed;

import androidx.preference.Preference;

/**
 * Gives a preference its summary (the entry shown under its title); as a Preference.SummaryProvider
 * it can be set on the preference directly.
 */
public interface PreferenceSummaryProvider extends Preference.SummaryProvider<Preference> {
    CharSequence getSummary(Preference preference);

    @Override
    default CharSequence provideSummary(Preference preference) {
        return getSummary(preference);
    }
}
