/*
 * Provides per-thread values, with the kind fixed at construction. Kind 0 gives each thread a
 * coroutine context that ViewBridge.combineContext builds from a new ChoreographerDispatcher and
 * that dispatcher's delegate. The dispatcher is bound to the thread's Choreographer and to a
 * handler on its Looper. Any other kind gives each thread its own Random. As with any ThreadLocal,
 * initialValue runs on a thread's first get.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;
import kotlin.coroutines.CoroutineContext;

public final class ChoreographerLocal extends ThreadLocal {
    public final int kind;

    public ChoreographerLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                Object main = ChoreographerDispatcher.sharedInstance;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looperMyLooper = Looper.myLooper();
                CoroutineContext context;
                // A dispatcher needs a Looper to post to, so a thread without one goes to
                // throwIllegalState instead.
                if (looperMyLooper != null) {
                    Handler handlerCreateHandler = MainHandlerExecutor.createHandler(looperMyLooper);
                    ChoreographerDispatcher choreographerDispatcher = new ChoreographerDispatcher(choreographer, handlerCreateHandler);
                    context = ViewBridge.combineContext(choreographerDispatcher, choreographerDispatcher.delegate);
                } else {
                    Assert.throwIllegalState("no Looper on this thread");
                    // The null is what is returned if throwIllegalState returns.
                    context = null;
                }
                return context;
            default:
                // A separate Random per thread means no generator is shared between threads.
                return new Random();
        }
    }
}
