package unnamed;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Waits for the lifecycle to start, then asks the registry to recreate the saved-state handles
 * on the next recreation (JsonUtils.attachSavedStateCloseable, kind 1).
 */
public final class RecreatorObserver implements LifecycleEventObserver {
    public final int kind;
    public final Lifecycle lifecycle;
    public final SavedStateRegistry registry;

    public RecreatorObserver(int kind, Lifecycle lifecycle, SavedStateRegistry registry) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.lifecycle.removeObserver(this);
            this.registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
        }
    }
}
