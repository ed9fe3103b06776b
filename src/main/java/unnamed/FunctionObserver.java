/*
 * Adapts a function delegate to a lifecycle Observer: each value passed to onChanged goes straight
 * to the delegate's invoke.
 */
package unnamed;

public final class FunctionObserver implements androidx.lifecycle.Observer, FunctionDelegateProvider {
    public final ActionContinuation delegate;

    public FunctionObserver(ActionContinuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two observers are equal only when both wrap the very same delegate object, compared by
        // reference. An observer built around the same delegate therefore matches this one, and
        // hashCode follows the delegate so the two stay consistent.
        if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionDelegateProvider)) {
            Function1Base functionDelegate = ((FunctionDelegateProvider) obj).getFunctionDelegate();
            return this.delegate == functionDelegate;
        }
        return false;
    }

    @Override
    public final Function1Base getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }
}
