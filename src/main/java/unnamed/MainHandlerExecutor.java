/*
 * Holds a fixed pool of four disk-IO worker threads, a lock object and a volatile field for a
 * main-thread Handler. It also provides a static helper that builds an asynchronous Handler for
 * any Looper. The pool is created once, in the constructor. The helper picks its path by API level
 * and uses an ordinary Handler when the reflective path fails.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class MainHandlerExecutor {
    public volatile Handler mainHandler;
    public final Object lock;
    public final ExecutorService executor;

    public MainHandlerExecutor() {
        this.lock = new Object();
        ThreadFactory threadFactory = new ThreadFactory() {
            private final java.util.concurrent.atomic.AtomicInteger threadId = new java.util.concurrent.atomic.AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                // One counter, starting at 0, is shared by every thread this factory makes, so the
                // names run arch_disk_io_0, arch_disk_io_1 and on without repeating.
                return new Thread(runnable, "arch_disk_io_" + threadId.getAndIncrement());
            }
        };
        // Fixed pool of four threads made by the factory above. Extra tasks wait in its queue.
        ExecutorService pool = Executors.newFixedThreadPool(4, threadFactory);
        this.executor = pool;
    }

    // Creates an async handler; falls back to a plain handler when the hidden constructor can't be used.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidApiCompat.createAsyncHandler(looper);
        } else {
            Handler handler;
            try {
                // Looks up the three-argument constructor (looper, callback, async) by reflection.
                // Only the four checked reflection exceptions below fall back to new
                // Handler(looper); any unchecked exception propagates to the caller.
                Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                // Passes a null callback and async true.
                Object asyncHandler = ctor.newInstance(looper, (Object) null, true);
                handler = (Handler) asyncHandler;
            } catch (IllegalAccessException e) {
                handler = new Handler(looper);
            } catch (InstantiationException e) {
                handler = new Handler(looper);
            } catch (NoSuchMethodException e) {
                handler = new Handler(looper);
            } catch (InvocationTargetException e) {
                handler = new Handler(looper);
            }
            return handler;
        }
    }
}
