package unnamed;

import androidx.compose.runtime.RememberObserver;

import java.util.ArrayList;

/**
 * Keeps values of a composition alive while the composition is away, until they are released
 * (Compose's managed retained-values store): started while a composition uses it; lastStartFailed
 * marks a store that was already installed once.
 */
public final class ManagedValuesStore {
    public boolean started;
    public boolean lastStartFailed;
    public final ArrayList values = new ArrayList();

    /**
     * Lets go of every kept value: values that observe being remembered are told they are
     * forgotten, and the store is emptied.
     */
    public final void releaseAll() {
        for (Object value : this.values) {
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
        this.values.clear();
    }
}
