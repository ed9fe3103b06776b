/*
 * Keeps one ComputedValueBinding in a Compose MutableState. The first getOrCreate asks the factory
 * for a measurer, wraps it in a TrackedComponent that is added to the store's entries, and caches
 * the binding. Every call then refreshes the binding's two functions and updates it with the
 * store's current state. The name argument is not stored.
 */
package unnamed;

public final class LazyComponentCache {

    public final ComponentStore store;
    public final VectorConverter serviceFactory;
    public final androidx.compose.runtime.MutableState cachedValue;

    public LazyComponentCache(ComponentStore store, VectorConverter serviceFactory, String name) {
        this.store = store;
        this.serviceFactory = serviceFactory;
        this.cachedValue = Platform.createState(null);
    }

    public final ComputedValueBinding getOrCreate(ScopeInitializer service, ScopeInitializer owner) {
        ComputedValueBinding existing = (ComputedValueBinding)this.cachedValue.getValue();
        ComponentStore store = this.store;

        // The binding is created once and reused on later calls
        if (existing == null) {
            // owner is invoked twice on the store's current value. The first result becomes the
            // tracked scope and the second feeds the factory.
            Object scope = owner.invoke(store.getCurrent());
            Object store2 = owner.invoke(store.getCurrent());
            Measurer measurer = (Measurer)serviceFactory.factory.invoke(store2);
            // prepare runs before the measurer is tracked or used.
            measurer.prepare();

            TrackedComponent track = new TrackedComponent(store, scope, measurer, serviceFactory);

            existing = new ComputedValueBinding(this, track, service, owner);
            cachedValue.setValue(existing);

            store.entries.add(track);
        }

        // Both functions are replaced on every call, so later calls pick up new lambdas even
        // though the binding is reused.
        existing.argsFn = owner;
        existing.valueFn = service;

        existing.update(store.getState());

        return existing;
    }
}
