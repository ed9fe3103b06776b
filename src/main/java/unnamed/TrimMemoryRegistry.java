/*
 * Lets listeners register and unregister for trim-memory callbacks.
 */
package unnamed;

public interface TrimMemoryRegistry {

    void addOnTrimMemoryListener(TrimMemoryListener listener);

    void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
