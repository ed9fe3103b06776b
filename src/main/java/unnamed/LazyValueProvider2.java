/*
 * A StateProvider whose state is a ComputedValueHolder built from the given initializer.
 * createEvent wraps a value in a ProvidedLocalValue and passes true as the third argument exactly
 * when the value is null.
 */
package unnamed;

public final class LazyValueProvider2 extends StateProvider {
    public final ComputedValueHolder provider;

    public LazyValueProvider2(ScopeInitializer scopeInitializer) {
        super(new DefaultProviderFactory(12));
        this.provider = new ComputedValueHolder(scopeInitializer);
    }

    @Override // unnamed.StateProvider
    public final ProvidedLocalValue createEvent(Object obj) {
        return new ProvidedLocalValue(this, obj, obj == null, null, true);
    }

    @Override // unnamed.StateProvider
    public final Loader getState() {
        return this.provider;
    }
}
