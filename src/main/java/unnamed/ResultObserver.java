/*
 * On start, it registers the contract and callback in the registry's container map and delivers
 * results stored under the key. On stop it drops only that container, and on destroy it
 * unregisters the key. The three registry collections it touches are shared with the registry, so
 * they change here as a side effect.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands results stored in the registry to the callback registered under a key
 * once the observed owner starts.
 */
public final class ResultObserver implements EventHandler8 {
    public final ActivityResultRegistry registry;
    public final String key;
    public final androidx.activity.result.ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    public ResultObserver(ActivityResultRegistry registry,
                             String key,
                             androidx.activity.result.ActivityResultCallback callback,
                             androidx.activity.result.contract.ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void handle(DialogContent source,
                                    androidx.lifecycle.Lifecycle.Event event) {

        // savedData holds raw ActivityResult values looked up by key. pendingResults holds values
        // handed to the callback without parsing.
        Bundle pendingResults = registry.savedData;
        Map lifecycleContainers = registry.lifecycleContainers;
        LinkedHashMap pendingResultsCallbacks = registry.pendingResults;

        if (androidx.lifecycle.Lifecycle.Event.ON_START == event) {
            // The container is registered before any delivery, so the key has a live entry while
            // the callbacks run.
            lifecycleContainers.put(key, new LifecycleContainer(contract, callback));

            if (pendingResultsCallbacks.containsKey(key)) {
                // Each pending entry is removed before the callback runs, so one start delivers it
                // at most once.
                Object typedPendingResult = pendingResultsCallbacks.get(key);
                pendingResultsCallbacks.remove(key);
                callback.onActivityResult(typedPendingResult);
            }

            final androidx.activity.result.ActivityResult wrapper =
                    androidx.core.os.BundleCompat.getParcelable(pendingResults, key, androidx.activity.result.ActivityResult.class);

            // A raw result is parsed through the contract from its result code and data intent. If
            // both stores hold an entry for the key, the callback fires twice on the same start.
            if (wrapper != null) {
                pendingResults.remove(key);
                callback.onActivityResult(contract.parseResult(wrapper.getResultCode(), wrapper.getData()));
            }
        } else if (androidx.lifecycle.Lifecycle.Event.ON_STOP == event) {
            // Stop keeps the key registered with the registry; only destroy calls unregister.
            lifecycleContainers.remove(key);
        } else if (androidx.lifecycle.Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
