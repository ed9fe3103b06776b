/*
 * Runs each command synchronously on the caller's thread when mode is 0, as for the shared
 * INSTANCE, and on a fresh thread per command for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor(0);
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                command.run();
                return;
            default:
                new Thread(command).start();
                return;
        }
    }
}
