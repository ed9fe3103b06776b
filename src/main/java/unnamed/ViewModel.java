/*
 * Base view model that owns a registry of closeables, some stored under string keys and some in a
 * plain list. clear$lifecycle_viewmodel_release closes them all once and then calls onCleared. Any
 * closeable added after that is closed at once instead of being stored.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;

public abstract class ViewModel {

    private final ClosableRegistry impl = new ClosableRegistry();

    public void onCleared() {
    }

    /**
     * Putting a key that already holds a value closes the old value after the lock is released.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        AutoCloseable closableImpl;
        key.getClass();
        closeable.getClass();
        ClosableRegistry impl = this.impl;
        if (impl == null) {
            return;
        }
        if (impl.closed) {
            ClosableRegistry.closeQuietly(closeable);
            return;
        }
        synchronized (impl.lock) {
            closableImpl = (AutoCloseable)impl.keyedValues.put(key, closeable);
        }
        ClosableRegistry.closeQuietly(closableImpl);
    }

    public void addCloseable(AutoCloseable closeable) {
        closeable.getClass();
        ClosableRegistry impl = this.impl;
        if (impl != null) {
            if (impl.closed) {
                ClosableRegistry.closeQuietly(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }

    }

    @DeprecatedApi
    public void addCloseable(Closeable closeable) {
        closeable.getClass();
        ClosableRegistry impl = this.impl;
        if (impl != null) {
            if (impl.closed) {
                ClosableRegistry.closeQuietly(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }

    }

    public final void clear$lifecycle_viewmodel_release() {
        ClosableRegistry impl = this.impl;
        // closed is set before anything is closed, so adds arriving meanwhile are closed right
        // away. Keyed values are closed but stay in the map, so getCloseable can still return
        // them, while the list is emptied. onCleared runs on every call, even when the registry
        // was already closed.
        if (impl != null && !impl.closed) {
            impl.closed = true;
            synchronized (impl.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) impl.keyedValues.values()) {
                    ClosableRegistry.closeQuietly(closeable);
                }
                Iterator<AutoCloseable> it = impl.closeables.iterator();
                while (it.hasNext()) {
                    ClosableRegistry.closeQuietly(it.next());
                }
                impl.closeables.clear();
            }
        }
        onCleared();
    }

    /**
     * Returns null for an unknown key. The cast to T is unchecked, so a mismatched type fails only
     * where the caller uses the result.
     */
    public final <T extends AutoCloseable> T getCloseable(String key) {
        T closable;
        key.getClass();
        ClosableRegistry impl = this.impl;
        if (impl == null) {
            return null;
        }
        synchronized (impl.lock) {
            closable = (T)((AutoCloseable)impl.keyedValues.get(key));
        }
        return closable;
    }
}
