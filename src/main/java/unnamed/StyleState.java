package unnamed;

import android.content.Context;

/**
 * The landscape style that LandscapeStyleLocal.rememberStyle remembers in the composition: it is
 * built from the provided style key's context, store, timestamp and settings, and rebuilt only
 * when that key changes.
 */
public final class StyleState {
    public final Context context;
    public final UnitConverter store;
    public final long timestamp;
    public final ValueKey settings;

    public StyleState(Context context, UnitConverter store, long timestamp, ValueKey settings) {
        this.context = context;
        this.store = store;
        this.timestamp = timestamp;
        this.settings = settings;
    }
}
