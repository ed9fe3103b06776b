/*
 * Ties a disposable handle to the remember and forget callbacks: onRemembered builds the handle
 * from the factory, and onForgotten disposes of any handle and then clears the field.
 */
package unnamed;

public final class DisposableEffectHolder implements ObserverCallbacks {
    public final ScopeInitializer factory;

    public Disposable handle;

    public DisposableEffectHolder(ScopeInitializer factory) {
        this.factory = factory;
    }

    @Override
    public final void onRemembered() {
        this.handle = (Disposable) this.factory.invoke(InputStreamSource.scope);
    }

    @Override
    public final void onForgotten() {
        Disposable disposable = this.handle;
        if (disposable != null) {
            disposable.dispose();
        }
        this.handle = null;
    }

    @Override
    public final void onAbandoned() {
    }
}
