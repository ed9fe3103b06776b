package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

/**
 * Drives the saved-state registry of a SavedStateOwner (savedstate's
 * SavedStateRegistryController): restores it from the owner's saved bundle and saves every
 * registered provider's state into one bundle.
 */
public final class SavedStateController {
    /** The key the registry's components are saved under in the owner's bundle. */
    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final SavedStateRestarter2 restarter;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(SavedStateRestarter2 restarter) {
        this.restarter = restarter;
        this.savedStateRegistry = new SavedStateRegistry(restarter);
    }

    /**
     * Attaches the registry if it was not yet, then keeps the components bundle of savedState (or
     * nothing) as the restored state. Must run before the owner is started, and once.
     */
    public final void restoreState(Bundle savedState) {
        SavedStateRestarter2 restarter = this.restarter;
        if (!restarter.attached) {
            restarter.attach();
        }
        LifecycleState state = restarter.owner.getLifecycle().createSession();
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (restarter.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        Bundle restored = null;
        if (savedState != null && savedState.containsKey(SAVED_COMPONENTS_KEY)) {
            restored = savedState.getBundle(SAVED_COMPONENTS_KEY);
        }
        restarter.savedState = restored;
        restarter.restored = true;
    }

    /**
     * Writes the restored state not yet consumed and every provider's current state into
     * outBundle under the components key; nothing is written when both are empty.
     */
    public final void save(Bundle outBundle) {
        SavedStateRestarter2 restarter = this.restarter;
        Bundle components = new Bundle();
        Bundle restored = restarter.savedState;
        if (restored != null) {
            components.putAll(restored);
        }
        synchronized (restarter.tokenCache) {
            Iterator iterator = restarter.savedStates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                components.putBundle((String) entry.getKey(), ((androidx.savedstate.SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
            }
        }
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
