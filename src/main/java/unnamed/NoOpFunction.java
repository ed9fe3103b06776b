package unnamed;

import android.os.Looper;
import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;

/**
 * Initializer of ChoreographerDispatcher.sharedInstance: the main thread's frame dispatcher, built
 * as ChoreographerLocal builds one for the current thread, but always on the main Looper. The
 * Choreographer is the main thread's own; from another thread it is fetched on the main thread.
 */
public final class NoOpFunction implements NoArgAction {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    @Override
    public final Object invoke() {
        Choreographer choreographer = Looper.myLooper() == Looper.getMainLooper()
                ? Choreographer.getInstance()
                : (Choreographer) CollectionUtils2.runBlocking(Dispatchers.getMain(), (scope, continuation) -> Choreographer.getInstance());
        ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(choreographer, MainHandlerExecutor.createHandler(Looper.getMainLooper()));
        return ViewBridge.combineContext(dispatcher, dispatcher.delegate);
    }
}
