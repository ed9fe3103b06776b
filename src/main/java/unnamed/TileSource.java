/*
 * Supplies tiles by long index, obtained directly or requested through a continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TileSource {

    Disposable2 obtainTile(long index, TimeoutWaiter timeoutInfo, CoroutineContext coroutineContext);

    void requestTile(long index, SuspendingContinuation listener);

}
