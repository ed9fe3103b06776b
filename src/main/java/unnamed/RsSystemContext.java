package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * The app's system context: the application, the handler of its main thread and the engine's
 * main thread controller. The application makes it once at start (Scene's application form), before
 * any engine work; until then instance and context are null.
 */
public final class RsSystemContext {
    public static RsSystemContext instance;
    /** The application context. */
    public static Context context;
    /** The handler that the app installs for uncaught errors, if any. */
    public static Thread.UncaughtExceptionHandler crashHandler;

    public final Context application;
    public final Handler mainHandler;
    public final Handler handler;
    public final ThreadBoundObject mainThread;
    /** The app's foreground/background state monitor, set by the host. */
    public Object appState;

    public RsSystemContext(Context application, Handler mainHandler, ThreadBoundObject mainThread) {
        this.application = application;
        this.mainHandler = mainHandler;
        this.handler = mainHandler;
        this.mainThread = mainThread;
    }

    public static void initialize(Context application, Handler mainHandler, ThreadBoundObject mainThread) {
        instance = new RsSystemContext(application, mainHandler, mainThread);
        context = application;
    }
}
