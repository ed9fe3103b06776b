package unnamed;

import android.os.Handler;

/**
 * The main (UI) thread: its Handler, the one AppContextHolder makes on first use.
 */
public final class MainThread {
    private MainThread() {
    }

    public static Handler get() {
        return (Handler) AppContextHolder.handler.getValue();
    }
}
