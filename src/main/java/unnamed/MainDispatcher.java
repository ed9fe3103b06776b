package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.CoroutineContext;

/**
 * The main-thread dispatcher (kotlinx.coroutines.android.HandlerContext): blocks are posted to the
 * handler of the main looper. A block the handler refuses (its looper has quit) runs on the IO
 * dispatcher instead. instance and dispatcher are Dispatchers.Main.
 */
public final class MainDispatcher extends DispatcherContext {
    public static final MainDispatcher instance = MainDispatcherLoader.MAIN_DISPATCHER, dispatcher = instance;

    public final Handler handler;
    /**
     * Dispatchers.Main.immediate: runs a block at once when the caller is already on the main
     * thread. This dispatcher posts only when isDispatchNeeded says the caller is elsewhere, so
     * it is its own immediate form.
     */
    public final MainDispatcher immediate = this;

    public MainDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        if (!this.handler.post(block)) {
            IoDispatcher.DEFAULT.dispatch(context, block);
        }
    }

    /**
     * A block needs posting unless the caller already runs on the handler's thread.
     */
    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MainDispatcher && ((MainDispatcher) other).handler == this.handler;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Main";
    }
}
