package unnamed;

import rs.core.MpLoggerKt;

/**
 * The app's startup work once the first-run wizard has finished and the state is ready
 * (EventRouter kind 0). What the startup did is not in the tree, so the thread logs and ends.
 */
public final class StartupThread extends Thread {

    public StartupThread() {
        super("StartupThread");
    }

    @Override
    public final void run() {
        MpLoggerKt.log("StartupThread: started");
    }
}
