/*
 * Passes each plain dispatch and each yield dispatch of a block on to kotlinx's shared Default
 * dispatcher, so the tree's base dispatcher type can serve as that dispatcher through one
 * instance.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

/**
 * The dispatcher of CPU work (kotlinx.coroutines.Dispatchers.Default): blocks run on the served
 * Default dispatcher's pool.
 */
public final class DefaultDispatcher extends CoroutineDispatcherBase {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // The caller's context is swapped for an empty one, so none of its elements reach the
        // Default dispatcher.
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatchYield(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
