/*
 * Handler callback that, for any message, sets the updater's pendingValues reference to
 * TimeMark.MAX and then invokes its owner callback; returning true tells the Handler the message
 * was handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutMessageHandler implements Handler.Callback {
    public final ThrottledUpdater updater;

    public TimeoutMessageHandler(ThrottledUpdater throttledUpdater) {
        this.updater = throttledUpdater;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        msg.getClass();
        ThrottledUpdater updater = this.updater;
        ((AtomicReference) updater.pendingValues).set(TimeMark.MAX);
        ((MethodCallback) updater.owner).invoke();
        return true;
    }
}
