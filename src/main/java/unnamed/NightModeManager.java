package unnamed;

import android.content.IntentFilter;

/**
 * A receiver-driven source of the night mode (AppCompat's AutoNightModeManager): subclasses tell
 * the current mode (getSpanCount: 1 day, 2 night), the broadcasts that may change it
 * (createIntentFilter) and what to do when one arrives (reset).
 */
public abstract class NightModeManager {
    /** The host the manager reports to. */
    public final NightModeHost host;

    public NightModeManager(NightModeHost host) {
        this.host = host;
    }

    /** The night mode now in force: 1 for day (MODE_NIGHT_NO), 2 for night (MODE_NIGHT_YES). */
    public abstract int getSpanCount();

    /** The broadcasts after which the mode may have changed; null for none. */
    public abstract IntentFilter createIntentFilter();

    /** Called when one of those broadcasts arrives. */
    public abstract void reset();
}
