/*
 * Starts one background thread with its own looper when the class loads, and exposes a Handler
 * that posts work to it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class BackgroundHandler {

    public static final Handler handler;

    static {
        HandlerThread handlerThread = new HandlerThread("AsyncHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
}
