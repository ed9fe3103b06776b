package unnamed;

import java.util.HashMap;

import kotlin.UninitializedPropertyAccessException;

/**
 * Finds the engine's thread controllers: the main (engine) thread's controller, set once at start,
 * and the controller bound to each thread that registered one (the GL thread's, for one).
 */
public abstract class EngineLocator {
    private static final HashMap<Thread, ThreadBoundObject> controllersByThread = new HashMap<>();

    /**
     * The engine thread's controller; the app sets it while it starts, before any engine work.
     */
    public static ThreadBoundObject mainController;

    public static synchronized void registerThread(ThreadBoundObject controller, Thread thread) {
        controllersByThread.put(thread, controller);
    }

    public static synchronized void unregisterThread(Thread thread) {
        controllersByThread.remove(thread);
    }

    /**
     * The controller of the calling thread, or null when the thread has none.
     */
    public static synchronized ThreadBoundObject current() {
        return controllersByThread.get(Thread.currentThread());
    }

    public static ThreadBoundObject get() {
        return current();
    }

    /** The calling thread's controller, which a thread-bound model checks that it runs on. */
    public static ThreadBoundObject getThread() {
        return current();
    }

    /** The calling thread's controller (the GL thread's for what the GL thread makes), or null. */
    public static ThreadBoundObject getThreadController() {
        return current();
    }

    /**
     * Throws the lateinit error (UninitializedPropertyAccessException) before the app has set it;
     * callers catch that to report an early call.
     */
    public static ThreadBoundObject main() {
        ThreadBoundObject controller = mainController;
        if (controller == null) {
            throw new UninitializedPropertyAccessException("lateinit property mainThreadController has not been initialized");
        }
        return controller;
    }
}
