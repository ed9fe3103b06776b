package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Resolvable future whose value or failure its completer may set from outside.
 */
public abstract class FutureBase extends AbstractResolvableFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
