package unnamed;

import android.os.Bundle;

/**
 * The saved-state registry of a SavedStateOwner (savedstate's SavedStateRegistry): a view of the
 * state its SavedStateRestarter2 holds. Restored bundles are handed out once per key.
 */
public final class SavedStateRegistry {
    public final SavedStateRestarter2 restarter;

    public SavedStateRegistry(SavedStateRestarter2 restarter) {
        this.restarter = restarter;
    }

    /**
     * The bundle restored under key, or null; it is removed, so a second call gives null. Only
     * allowed once the registry was restored.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        SavedStateRestarter2 restarter = this.restarter;
        if (!restarter.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = restarter.savedState;
        if (state == null) {
            return null;
        }
        Bundle consumed = state.containsKey(key) ? state.getBundle(key) : null;
        state.remove(key);
        if (state.isEmpty()) {
            restarter.savedState = null;
        }
        return consumed;
    }

    /** A class made again on the next recreation of the owner (LifecycleListener kind 0). */
    public interface AutoRecreated {
        void onRecreated(SavedStateOwner owner);
    }
}
