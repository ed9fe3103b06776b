/*
 * Saved-state provider that merges restored state with the bundle of each live saved-state handle.
 * restoreState consumes the registry entry under the SavedStateHandlesProvider key once and merges
 * it over any existing savedState. saveState puts that state plus every non-empty handle bundle
 * into a new Bundle and clears restored, so the next restoreState consumes again. The handles map
 * comes from a LazyValue that calls ModelFactory.create on first use.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class HandlesStateProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final LazyValue handlesProvider;
    public boolean restored;
    public Bundle savedState;
    public final androidx.savedstate.SavedStateRegistry registry;

    public HandlesStateProvider(androidx.savedstate.SavedStateRegistry registry, ViewModelStoreHolder2 owner) {
        this.registry = registry;
        this.handlesProvider = new LazyValue(() -> ModelFactory.create(owner));
    }

    @Override
    public final Bundle saveState() {
        Bundle result = AnimatableOps.bundleOf(Arrays.copyOf(new ObjectPair2[0], 0));
        Bundle savedState = this.savedState;
        if (savedState != null) {
            // Restored state goes in first, so a live handle's bundle under the same key replaces
            // it.
            result.putAll(savedState);
        }
        Iterator iterator = ((EntryMapHolder) this.handlesProvider.getValue()).entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Bundle bundle = ((BundleSupplier) ((StoreHolder) entry.getValue()).store.supplier).toBundle();
            // Empty handle bundles are skipped, which keeps any restored entry stored under that
            // key.
            if (!bundle.isEmpty()) {
                result.putBundle(key, bundle);
            }
        }
        this.restored = false;
        return result;
    }

    public final void restoreState() {
        if (!this.restored) {
            Bundle consumedState = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle mergedState = AnimatableOps.bundleOf(Arrays.copyOf(new ObjectPair2[0], 0));
            Bundle savedState = this.savedState;
            if (savedState != null) {
                mergedState.putAll(savedState);
            }
            if (consumedState != null) {
                // Consumed registry state is merged after savedState, so its keys win on conflict.
                mergedState.putAll(consumedState);
            }
            this.savedState = mergedState;
            this.restored = true;
            // Reading the lazy value forces the handles map to be created during restore.
            EntryMapHolder entryMapHolder = (EntryMapHolder) this.handlesProvider.getValue();
        }
    }
}
