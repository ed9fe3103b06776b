/*
 * Implements ProviderApi as a thin adapter over a ProviderRegistry. Each of the four methods
 * passes its arguments straight to the wrapped registry and returns the registry's result
 * unchanged, so behavior for null keys, duplicate registrations or invalid objects is whatever the
 * registry does.
 */
package unnamed;

import java.util.Map;

public final class DelegatingLookup implements ProviderApi {
    public final ProviderRegistry delegate;
    public final RemoveCacheEntryAction holder;

    public DelegatingLookup(ProviderRegistry delegate, RemoveCacheEntryAction holder) {
        this.delegate = delegate;
        this.holder = holder;
    }

    @Override
    public final Object resolveFirst(String key) {
        return this.delegate.resolveFirst(key);
    }

    @Override
    public final Scene register(String key, NoArgAction action) {
        return this.delegate.register(key, action);
    }

    @Override
    public final Map getAll() {
        return this.delegate.getAll();
    }

    @Override
    public final boolean validate(Object obj) {
        return this.delegate.validate(obj);
    }
}
