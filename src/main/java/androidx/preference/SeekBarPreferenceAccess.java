package androidx.preference;

import android.widget.SeekBar;

/**
 * Reads the seek bar view that a SeekBarPreference keeps in its package-private field, for the
 * tree's copy of its key listener (unnamed.KeyEventRouter).
 */
public final class SeekBarPreferenceAccess {
    private SeekBarPreferenceAccess() {
    }

    /** The preference's bound seek bar, null until it is bound. */
    public static SeekBar seekBarOf(SeekBarPreference preference) {
        return preference.mSeekBar;
    }
}
