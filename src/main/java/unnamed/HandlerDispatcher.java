package unnamed;

import android.os.Handler;

/**
 * The dispatcher that hands work to the app's main handler (RsSystemContext's handler). The host
 * load installs one of kind 1 as the current dispatcher before it queues the cached weather read
 * (HostLoadTask).
 */
public final class HandlerDispatcher {
    /** The dispatcher in use; null until the host load installs one. */
    public static HandlerDispatcher current;

    public final int kind;
    public final Handler handler;

    public HandlerDispatcher(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
