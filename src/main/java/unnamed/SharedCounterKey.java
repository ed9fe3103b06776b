/*
 * Pairs a counter id with one NativeSharedCounter instance that all keys share.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterKey {
    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();

    public final long counterId;

    public SharedCounterKey(long counterId) {
        this.counterId = counterId;
    }
}
